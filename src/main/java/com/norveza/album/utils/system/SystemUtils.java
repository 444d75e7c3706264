package com.norveza.album.utils.system;

import android.os.Build;

/**
 * Android version checks.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /** True below Android 10, where apps may still read shared storage by file path. */
    public static boolean beforeAndroidTen() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
