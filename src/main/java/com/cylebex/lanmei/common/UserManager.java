/*
 * Stores the signed-in user's profile in AppConfig preference fields and answers login, role and
 * level checks by reading those fields back. save is the writer for the UserInfo fields; the
 * getters show whatever was last stored, and isPermanent reads the app's main config instead.
 */
package com.cylebex.lanmei.common;

import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.CoachStar;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.common.model.UserLevel;
import com.cylebex.lanmei.sharedpref.AppConfig;

/**
 * 用户信息
 * <p>
 * Packge Name：com.cylebex.lanmei.common
 */
public class UserManager {

    private static final String TAG = "UserManager";

    /**
     * Created lazily on the first get() call, without locking.
     */
    private static UserManager sInstance;

    private UserManager() {

    }

    public static UserManager get() {
        if (null == sInstance) {
            sInstance = new UserManager();
        }

        return sInstance;
    }

    /**
     * Always false; it does not read the AppConfig.isPrivilege value that save stores.
     */
    public boolean isPrivilege() {
        return false;
    }

    public void save(UserInfo userInfo) {
        // userInfo must be non-null, since it is dereferenced here first.
        MLog.i(TAG, "userInfo.nickname: " + userInfo.nickname);
        // Text fields are written only when non-empty, so an empty value keeps the previously
        // stored one; the token, sex and the three flags below are always overwritten.
        if (!TextUtils.isEmpty(userInfo.nickname)) AppConfig.nickname.put(userInfo.nickname);
        if (!TextUtils.isEmpty(userInfo.face_url)) AppConfig.faceUrl.put(userInfo.face_url);
        AppConfig.agoraToken.put(userInfo.agora_token);
        AppConfig.sex.put(userInfo.sex);
        // Each flag is true only for the exact value 1; 0 or any other number stores false.
        AppConfig.isServicer.put(userInfo.is_coach == 1);
        AppConfig.isStarService.put(userInfo.is_star == 1);
        AppConfig.isVip.put(userInfo.is_vip == 1);
        //蓝玫等级
        UserLevel userLevel = userInfo.exp_level;
        // A null level, coach level, star or privilege object leaves the previously stored values
        // for it untouched.
        if (null != userLevel) {
            AppConfig.userLevelUrl.put(userLevel.url);
            AppConfig.userLevelIcon.put(userLevel.icon);
            AppConfig.userLevel.put(userLevel.level);
        }
        //服务者等级
        UserLevel coachLevel = userInfo.coach_level;
        if (null != coachLevel) {
            AppConfig.coachLevelIcon.put(coachLevel.icon);
            AppConfig.coachLevelUrl.put(coachLevel.url);
            AppConfig.coachLevel.put(coachLevel.level);
        }
        //明星服务者
        CoachStar coachStar = userInfo.coach_star;
        if (null != coachStar) {
            AppConfig.coachStarUrl.put(coachStar.url);
            AppConfig.coachStarStatus.put(coachStar.status);
        }
        //特权
        if (null != userInfo.privilege) {
            AppConfig.isPrivilege.put(userInfo.privilege.privilege);
            AppConfig.privilegeIcon.put(userInfo.privilege.icon);
        }
        //所属地区
        if (!TextUtils.isEmpty(userInfo.country))
            AppConfig.country.put(userInfo.country);

        if (!TextUtils.isEmpty(userInfo.location_prov))
            AppConfig.registerProv.put(userInfo.location_prov);

        if (!TextUtils.isEmpty(userInfo.location_city))
            AppConfig.registerCity.put(userInfo.location_city);

        if (!TextUtils.isEmpty(userInfo.service_city))
            AppConfig.serviceCity.put(userInfo.service_city);
    }


    public boolean limitGrab() {
        // Example: a stored coach level of 4 gives true; 5 or above gives false.
        return AppConfig.coachLevel.get() < 5;
    }

    public boolean isLogin() {
        // A uid of 0 or below counts as logged out.
        return AppConfig.uid.get() > 0;
    }

    public boolean isServicer() {
        return AppConfig.isServicer.get();
    }

    public boolean isStarService() {
        return AppConfig.isStarService.get();
    }

    public long getUserId() {
        return AppConfig.uid.get();
    }


    public boolean isPermanent() {
        // Read from the main config object, not from AppConfig; a null config counts as not
        // permanent.
        MainInfo config = BlueberryApp.get().getMainConfig();
        return config != null && config.is_permanent == 1;
    }

    public String getAgoraToken() {
        return AppConfig.agoraToken.get();
    }
}
