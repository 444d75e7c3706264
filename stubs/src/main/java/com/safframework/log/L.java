// Stand-in for the saf-log library (not served): only the members this app calls.
package com.safframework.log;

import android.util.Log;

/**
 * Logging through android.util.Log under the tag "SAF_L".
 */
public class L {

    private static final String TAG = "SAF_L";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
