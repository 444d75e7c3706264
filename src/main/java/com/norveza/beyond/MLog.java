package com.norveza.beyond;

import android.util.Log;

/**
 * Logging through android.util.Log. The one-argument forms log under the tag "MLog"; the others
 * take a tag and join the remaining arguments with spaces.
 */
public final class MLog {

    private static final String TAG = "MLog";

    private MLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag(tag), join(msgs));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag(tag), join(msgs));
    }

    private static String tag(String tag) {
        return tag == null ? TAG : tag;
    }

    private static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(msgs[i]);
        }
        return sb.toString();
    }
}
