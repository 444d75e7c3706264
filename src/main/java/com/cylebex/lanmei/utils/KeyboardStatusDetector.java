package com.cylebex.lanmei.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard. After each layout where the covered
 * height at the bottom changed, the listener gets that height in px (0 when nothing is covered;
 * the navigation bar height when only the bar is).
 */
public class KeyboardStatusDetector {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(int keyboardHeightInPx);
    }

    private KeyboardVisibilityListener mListener;
    private View mDecorView;
    private int mLastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mDecorView == null) {
                return;
            }
            Rect visible = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(visible);
            int covered = Math.max(mDecorView.getRootView().getHeight() - visible.bottom, 0);
            if (covered != mLastHeight) {
                mLastHeight = covered;
                if (mListener != null) {
                    mListener.onVisibilityChanged(covered);
                }
            }
        }
    };

    public KeyboardStatusDetector registerActivity(Activity activity) {
        mDecorView = activity.getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        return this;
    }

    public void unregisterActivity(Activity activity) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mDecorView = null;
    }

    public KeyboardStatusDetector setSoftKeyVisibilityListener(KeyboardVisibilityListener listener) {
        mListener = listener;
        return this;
    }
}
