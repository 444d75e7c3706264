/*
 * Static lookups of build fields, settings, package metadata and system resources that describe
 * the phone and this install. None of them keeps state except getDeviceId, which stores its
 * generated id in AppConfig so later calls return the same value.
 */
package com.cylebex.lanmei.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.UUID;

/**
 * Facts about the phone and this install.
 */
public class DeviceUtils {

    public static String getOS() {
        return "android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The brand, e.g. "Xiaomi". */
    public static String getDeviceModel() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, so callers get "" instead.
        return id != null ? id : "";
    }

    /** An id made once per install and kept (AppConfig.deviceId survives logout). */
    public static String getDeviceId() {
        String id = AppConfig.deviceId.get();
        // An empty stored value counts as missing, so a new id is made: a random UUID with its
        // dashes removed, 32 hex characters.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            AppConfig.deviceId.put(id);
        }
        return id;
    }

    /** The "CHANNEL" meta-data of the manifest, "official" when there is none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Meta-data values need not be strings (a numeric channel is stored as a number),
                // so the value is read as an Object and turned into text; a missing or empty value
                // falls back to "official".
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        return "official";
    }

    /** The app's versionCode. */
    public static int getDatingVersion() {
        Context context = BlueberryApp.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Height in px of the navigation bar, 0 when the system declares none. */
    public static int getNavigatorHeight(Activity activity) {
        return systemDimen(activity.getResources(), "navigation_bar_height");
    }

    /** Height in px of the status bar. */
    public static int getStatusHeight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    private static int systemDimen(Resources resources, String name) {
        // getIdentifier returns 0 when the platform has no such dimen, which becomes a height of 0
        // rather than a lookup with a bad id.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** True when a usable SIM card is in, so the phone can make calls. */
    public static boolean isSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than READY, such as absent or locked, gives false, as does a missing
        // telephony service.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isHuawei() {
        return isBrand("huawei") || isBrand("honor");
    }

    public static boolean isMeitu() {
        return isBrand("meitu");
    }

    public static boolean isMeizu() {
        return isBrand("meizu");
    }

    public static boolean isOppo() {
        return isBrand("oppo");
    }

    public static boolean isXiaomi() {
        return isBrand("xiaomi") || isBrand("redmi");
    }

    private static boolean isBrand(String brand) {
        // Matches case-insensitively against both manufacturer and brand, so a phone whose brand
        // alone carries the name still counts; isHuawei and isXiaomi each accept two names.
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }
}
