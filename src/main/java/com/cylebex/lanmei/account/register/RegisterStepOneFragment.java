/*
 * First registration step, which checks the phone number the user typed and asks the server to
 * send a verification code to it. Empty or malformed numbers are rejected with a banner before any
 * request. On success the page moves to the verify-code page with the phone and a register-flow
 * type tag. On failure it shows a network hint for UnknownHostException and the exception message
 * otherwise.
 */
package com.cylebex.lanmei.account.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.LoginAction;
import com.cylebex.lanmei.databinding.VdbRegisterStepOneBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.utils.RegexUtils;

import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;

public class RegisterStepOneFragment extends BaseVdbPageFragment<VdbRegisterStepOneBinding> {

    public static RegisterStepOneFragment newInstance() {
        return new RegisterStepOneFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Focuses the phone field inside the custom tel edit text and opens the keyboard as soon
        // as the page is ready.
        showSoftKeyboard(mBinding.telEditText.getPhoneEditText());
        RxView.clicks(mBinding.btnCommit, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                getLoginVerCode(mBinding.telEditText.getText());
            }
        });

        RxView.clicks(mBinding.ivIcon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                Navigator.goBack();
            }
        });
    }

    private void getLoginVerCode(String text) {
        final String phone = text;
        // Emptiness is checked before the regex so each case gets its own banner.
        if (TextUtils.isEmpty(text)) {
            showBannerTips("请输入手机号");
            return;
        }
        if (!RegexUtils.verifyPhone(text)) {
            showBannerTips("手机号格式不正确");
            return;
        }
        showProgressDialog();
        // The progress dialog shown above is dismissed in both callbacks before any UI work.
        Apis.getLoginVerificationCode(phone, new ResponseListener<LoginAction>() {

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                // Skips UI updates when the view was destroyed before the response arrived.
                if (mBinding != null) {
                    if (error instanceof UnknownHostException) {
                        MLog.i("-->UnknownHostException");
                        showBannerTips("网络不给力，请检查网络设置。");
                    } else {
                        showBannerTips(error.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(LoginAction response) {
                dismissProgressDialog();
                if (mBinding != null) {
                    showBannerTips(mContext.getString(R.string.verify_code_sended_str));
                    // The type string lets the shared verify-code page know the request came from
                    // registration rather than login.
                    Navigator.goToGetVerifyCodeFragment(phone, "FROM_REGISTER_TO_VERIFY_CODE_TYPE");
                }

            }
        });


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_register_step_one;
    }
}
