package com.cylebex.lanmei.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts a service also while the app is in the background (Android 8+ refuses startService then).
 */
public class ServiceUtils {

    public static void startServiceSafely(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            }
        }
    }
}
