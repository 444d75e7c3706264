/*
 * Caches one draft release per user and category as Gson JSON in the private "dating_release"
 * preferences, alongside the time it was saved. save writes both entries in one edit.
 * getReleaseInfo returns the draft while it is at most ten minutes old, and otherwise saves and
 * returns a trimmed copy under category id -1. Keys begin with AppConfig.uid, so drafts of
 * different accounts do not collide.
 */
package com.cylebex.lanmei.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.ReleaseInfo;

public class ReleaseManager {

    private static final String TAG = "ReleaseManager";

    //缓存有效期10分钟
    private static final long STORE_DURATION = 10 * 60 * 1000;

    /**
     * Created by the first get() call and reused by every later call.
     */
    private static ReleaseManager sInstance;
    private SharedPreferences sPrefs;

    private ReleaseManager() {
        sPrefs = BlueberryApp.get().getSharedPreferences("dating_release", Context.MODE_PRIVATE);
    }

    public static ReleaseManager get() {
        if (sInstance == null) {
            sInstance = new ReleaseManager();
        }

        return sInstance;
    }

    public void save(ReleaseInfo releaseInfo) {
        try {
            Gson gson = new Gson();
            String releaseStr = gson.toJson(releaseInfo);
            MLog.i(TAG, "releaseStr : " + releaseStr);
            // With uid 42 and category 7 the keys are "42_7" for the JSON and "42_7_update_time"
            // for the save time; a null categoryInfo throws here, the catch swallows it, and
            // nothing is saved.
            String key = String.valueOf(AppConfig.uid.get()) + "_" + releaseInfo.categoryInfo.category_id;
            String updateTimeKey = String.valueOf(AppConfig.uid.get()) + "_" + releaseInfo.categoryInfo.category_id + "_update_time";
            SharedPreferences.Editor editor = sPrefs.edit();
            editor.putString(key, releaseStr);
            editor.putLong(updateTimeKey, System.currentTimeMillis());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A draft saved 9 minutes ago is within the 600000 ms window and is returned as stored; one
     * saved 11 minutes ago is rebuilt with category_id -1, keeping only the description and
     * mUpImgList, and saved under "<uid>_-1", so the original entry is left in place.
     */
    public ReleaseInfo getReleaseInfo(String category_id) {
        try {
            String updateTimeKey = String.valueOf(AppConfig.uid.get()) + "_" + category_id + "_update_time";
            String key = String.valueOf(AppConfig.uid.get()) + "_" + category_id;
            // A missing time reads as 0, so the age becomes the current epoch milliseconds and any
            // draft found takes the stale branch.
            long updateTime = sPrefs.getLong(updateTimeKey, 0);
            long duration = System.currentTimeMillis() - updateTime;
            String releaseStr = sPrefs.getString(key, null);
            if (!TextUtils.isEmpty(releaseStr)) {
                Gson gson = new Gson();
                ReleaseInfo info = gson.fromJson(releaseStr, ReleaseInfo.class);
                if (info != null) {
                    if (duration <= STORE_DURATION) {
                        return info;
                    } else {
                        CategoryInfo newCategoryInfo = new CategoryInfo();
                        newCategoryInfo.category_id = -1;
                        newCategoryInfo.category_desc = info.categoryInfo.category_desc;
                        ReleaseInfo newReleaseInfo = new ReleaseInfo(newCategoryInfo);
                        newReleaseInfo.mUpImgList = info.mUpImgList;
                        save(newReleaseInfo);
                        return newReleaseInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no JSON is stored, when Gson yields null, or when any step throws.
        return null;
    }
}
