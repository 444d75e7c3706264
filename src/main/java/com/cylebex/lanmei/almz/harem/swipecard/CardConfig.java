package com.cylebex.lanmei.almz.harem.swipecard;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stack geometry of the v1 swipe cards; the pixel gaps are set from dp by initConfig.
 */
public class CardConfig {

    public static final int MAX_SHOW_COUNT = 4;
    public static final float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP;
    public static int MARGIN_TOP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        MARGIN_TOP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
    }
}
