package com.norveza.beyond.statusbar;

import android.app.Activity;
import android.view.View;

/**
 * Colour of the status bar's icons and text.
 */
public final class StatusBarFontColorUtils {

    private StatusBarFontColorUtils() {
    }

    /**
     * @param dark true for dark icons and text (on a light status bar), false for light ones
     */
    public static void statusBarLightMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
