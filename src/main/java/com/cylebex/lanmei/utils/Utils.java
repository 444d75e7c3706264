/*
 * Stateless helpers for network state via the active NetworkInfo, the current process name, the
 * audio mode during calls, city-name trimming and WebView cookie clearing. The methods that read
 * BlueberryApp.get() tolerate a null context and return a default instead of failing.
 */
package com.cylebex.lanmei.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.cylebex.lanmei.BlueberryApp;

import java.util.List;

/**
 * Network, process and text helpers.
 */
public class Utils {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile", or "none" without a connection. */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // A connection that is neither Wi-Fi nor mobile, such as Ethernet, is also reported as
        // "mobile", as are unknown mobile subtypes in the switch below.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // The subtype is the radio technology, grouped by generation; e.g. HSPA gives "3g", LTE
        // gives "4g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    private static NetworkInfo activeNetwork() {
        Context context = BlueberryApp.get();
        // Without the application context there is no network info, which callers read as no
        // connection.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /**
     * A place name as shown on cards: the city part without the province and the "市" suffix,
     * e.g. "广东省深圳市" gives "深圳", "湖北省-武汉市-江岸区" gives "武汉市-江岸区", "北京市" gives "北京";
     * null gives "".
     */
    public static String format(String city) {
        if (city == null) {
            return "";
        }
        String text = city.trim();
        int province = text.indexOf('省');
        // Only a 省 followed by more text is cut: "湖北省-武汉市" drops "湖北省" and the leading dash, while
        // "广东省" alone stays as it is.
        if (province >= 0 && province < text.length() - 1) {
            text = text.substring(province + 1).replaceFirst("^-", "");
        }
        // The length check keeps any name of two characters or fewer whole, so stripping 市 never
        // leaves fewer than two characters.
        if (text.length() > 2 && text.endsWith("市")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /** True in the app's main process (not in a ":push" style process). */
    public static boolean inMainProcess() {
        Context context = BlueberryApp.get();
        if (context == null) {
            // Without a context the process name cannot be checked, so the caller is treated as
            // the main process.
            return true;
        }
        String name = null;
        // Android P and later give the process name directly; older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == Process.myPid()) {
                        name = process.processName;
                    }
                }
            }
        }
        // An unknown name also counts as the main process; otherwise the name must equal the
        // package name exactly, so "pkg:push" fails.
        return TextUtils.isEmpty(name) || TextUtils.equals(name, context.getPackageName());
    }

    /** True while a phone call rings or is going on. */
    public static boolean isTelephonyCalling() {
        Context context = BlueberryApp.get();
        AudioManager audio = context != null ? (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) : null;
        if (audio == null) {
            return false;
        }
        int mode = audio.getMode();
        // Only the call and ringing modes count; other audio modes, including
        // MODE_IN_COMMUNICATION, give false.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE;
    }

    /** Clears the WebView cookies (web pages keep their own session there). */
    public static void clearCookie() {
        try {
            CookieManager manager = CookieManager.getInstance();
            manager.removeAllCookies(null);
            // flush writes the removal to persistent storage right away instead of waiting for the
            // cookie manager's next save.
            manager.flush();
        } catch (RuntimeException e) {
            // No WebView on this device: nothing to clear.
        }
    }
}
