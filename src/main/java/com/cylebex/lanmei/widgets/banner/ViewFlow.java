/*
 * Auto-advancing pager. One runnable steps to the next page with animation, wrapping to the first,
 * and re-posts itself through postFlow. Attaching, detaching and setAutoFlowDuration all cancel
 * the pending step first, so at most one step is queued.
 */
package com.cylebex.lanmei.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves on by itself every setAutoFlowDuration() ms (0: never), from the last
 * page back to the first, while it is attached.
 */
public class ViewFlow extends ViewPager {

    private int mDuration;

    private final Runnable mFlow = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // With 3 pages, page 2 goes to (2+1)%3 = 0. With one page or none, the pager stays
                // put, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postFlow();
        }
    };

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoFlowDuration(int duration) {
        mDuration = duration;
        postFlow();
    }

    private void postFlow() {
        removeCallbacks(mFlow);
        // A duration of 0 or less, or a detached view, leaves nothing posted. onAttachedToWindow
        // posts it again.
        if (mDuration > 0 && isAttachedToWindow()) {
            postDelayed(mFlow, mDuration);
        }
    }

    public void requestParentDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFlow);
        super.onDetachedFromWindow();
    }
}
