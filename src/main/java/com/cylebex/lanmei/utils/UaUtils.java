package com.cylebex.lanmei.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * The client description sent as the _ua query parameter.
 */
public class UaUtils {

    /**
     * "android|<versionCode>|<os version>|<model>|<channel>|<scene>", URL-encoded, e.g.
     * "android%7C12%7C10%7CPixel%203%7Cofficial%7C0". scene tells which part of the app sent it
     * (0 for API requests).
     */
    public static String getUa(Context context, int scene) {
        String ua = DeviceUtils.getOS()
                + "|" + DeviceUtils.getDatingVersion()
                + "|" + Build.VERSION.RELEASE
                + "|" + Build.MODEL
                + "|" + DeviceUtils.getChannel(context)
                + "|" + scene;
        return Uri.encode(ua);
    }
}
