// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and screen size.
 */
public class DensityUtil {

    public static int dipToPixels(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dipToPixels(context, dip);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
