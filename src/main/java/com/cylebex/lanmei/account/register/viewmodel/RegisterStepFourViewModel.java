/*
 * Builds and sends the account registration request, then reports the outcome to the attached
 * view. The public overload fills in a fixed province, city and coordinates, then delegates to the
 * private one. The private method assembles the form map and calls the API. Both callbacks do
 * nothing once the view has detached.
 */
package com.cylebex.lanmei.account.register.viewmodel;

import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.account.login.UserInfoInfo;
import com.cylebex.lanmei.account.register.view.RegisterStepFourView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.DeviceUtils;
import com.cylebex.lanmei.utils.MD5Tool;

import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * 注册模型
 */
public class RegisterStepFourViewModel extends MvvmBaseViewModel<BaseInfo, RegisterStepFourView> {

    /**
     * 注册请求
     * @param phone 手机号
     * @param passWord 密码
     */
    public void postRegAccount(String referralCode, int sex, String passWord, String userName, String code, String phone,String mBirthData, String faceImg) {
        // Always sends "上海" as both province and city, with latitude and longitude 0, so the
        // server receives "0.0,0.0" as long_lat.
        postRegAccount(referralCode, sex, passWord, userName, code, phone, "上海", "上海", 0, 0,mBirthData,faceImg);
    }

    /**
     * 注册请求
     * @param phone 手机号
     * @param passWord 密码
     * @param userName 昵称
     * @param province
     * @param city
     * @param latitude 纬度
     * @param longitude  经度
     */
    private void postRegAccount(String referralCode, int sex, String passWord, String userName, String code, String phone, String province, String city, double latitude, double longitude,String mBirthData, String faceImg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // Only the MD5 digest of the password is sent, alongside its plaintext length as a string,
        // e.g. "8" for an 8-character password.
        map.put("password", MD5Tool.getMD5(passWord));
        map.put("password_length", String.valueOf(passWord.length()));
        map.put("nickname", userName);
        map.put("sex", String.valueOf(sex));
        map.put("birthday", mBirthData); // 生日
        map.put("location_prov", province);
        map.put("location_city", city);
        map.put("device_id", DeviceUtils.getDeviceId());
        // Longitude comes first, joined by a comma to latitude, using Java's default double
        // formatting.
        map.put("long_lat", longitude + "," + latitude);

        // 如果有邀请码，加一个参数
        if (!TextUtils.isEmpty(referralCode)) {
            map.put("reg_share", referralCode);
        }
        //注册的时候传头像
        if(!TextUtils.isEmpty(faceImg)){
            map.put("face",faceImg);
        }
        Apis.postRegAccount(map, new ResponseListener<UserInfoInfo>() {
            @Override
            public void onResponse(UserInfoInfo response) {
                if (!isViewAttached()) {
                    return;
                }
                // The uid and phone are saved only for a positive uid, but the success banner and
                // regSuccess still run when uid is 0 or negative.
                if (response.uid > 0) {
                    AppConfig.uid.put(response.uid);
                    AppConfig.uidPhoneNum.put(phone);
                }
                getView().showBannerTips("注册成功");
                getView().regSuccess();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (!isViewAttached()) {
                    return;
                }

                // A failed DNS lookup gets a fixed network message; any other exception shows its
                // own message text.
                if (exception instanceof UnknownHostException) {
                    MLog.i("-->UnknownHostException");
                    getView().showBannerTips("网络不给力，请检查网络设置。");
                } else {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

}
