/*
 * Vertical scroll view that gives up a drag once it has moved farther sideways than up or down
 * from its touch-down point, so horizontal swipes reach the child.
 */
package com.cylebex.lanmei.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view that leaves mostly horizontal drags to its children (a banner inside it).
 */
public class BannerScrollView extends ScrollView {

    /**
     * Touch-down point, kept from ACTION_DOWN for the later moves.
     */
    private float mDownX, mDownY;

    public BannerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            // Example: down at (100,100), move to (140,110): 40 > 10, so the scroll view leaves
            // this move to the child.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
