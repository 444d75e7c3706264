/*
 * Touch callback that StatusAdapter passes on to its post view holders.
 */
package com.cylebex.lanmei.status.tab;

import android.view.MotionEvent;
import android.view.View;

public interface OnFlowerTouchListener {
    boolean onTouch(View v, MotionEvent event);
}
