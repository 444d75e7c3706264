/*
 * Reads and removes single string values in one private preferences file, opened afresh from the
 * application context on each call.
 */
package com.cylebex.lanmei.common.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylebex.lanmei.BlueberryApp;

/**
 * Loose values (e.g. the last location) kept in the app's default preferences file.
 */
public class PreferencesUtils {

    private static SharedPreferences prefs() {
        Context context = BlueberryApp.get();
        // The name is the package name plus "_preferences", the same file Android's default shared
        // preferences use, so values written there are seen here.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        // Returns defaultValue when the key has never been stored.
        return prefs().getString(key, defaultValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
