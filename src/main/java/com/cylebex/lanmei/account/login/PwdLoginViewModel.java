/*
 * Sends a phone-and-password login and turns the reply into view callbacks and saved login state.
 */
package com.cylebex.lanmei.account.login;

import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.MD5Tool;
import com.cylebex.lanmei.utils.Utils;

import java.util.HashMap;

public class PwdLoginViewModel extends MvvmBaseViewModel<BaseInfo, PwdLoginView> {

    public void loginByPwd(final String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The password is sent as its MD5 digest from MD5Tool rather than as typed; login_type is
        // the fixed string "2".
        params.put("password", MD5Tool.getMD5(password));
        params.put("login_type", String.valueOf(2));
        params.put("network", Utils.getNetworkType());

        // Each view call is guarded because the page may be detached by the time the request
        // returns.
        if (isViewAttached()) {
            getView().showProgressDialog();
        }

        Apis.Login(params, new ResponseListener<UserInfoInfo>() {

            @Override
            public void onResponse(UserInfoInfo info) {
                if (isViewAttached()) {
                    getView().dismissProgressDialog();
                    if (!TextUtils.isEmpty(info.msg)) {
                        getView().showBannerTips(info.msg);
                    }
                }

                // Success requires ok == 1. uid and phone are saved only when uid is positive,
                // while loginSuccess depends on ok alone. For example, ok 1 with uid 57 saves both
                // and reports success, ok 1 with uid 0 reports success without saving, and ok 0
                // shows only the message.
                if (info.ok == 1) {
                    if (info.uid > 0) {
                        AppConfig.uid.put(info.uid);
                        AppConfig.uidPhoneNum.put(phone);
                    }

                    if (isViewAttached()) {
                        getView().loginSuccess(info);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }
}
