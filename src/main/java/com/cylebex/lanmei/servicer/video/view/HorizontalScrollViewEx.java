/*
 * On every scroll position change, from a fling or a drag, calls onFlingScrollChange if the view
 * itself implements OnFlingListener.
 */
package com.cylebex.lanmei.servicer.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView whose subclasses hear of each scroll step (fling or drag).
 */
public class HorizontalScrollViewEx extends HorizontalScrollView {

    public interface OnFlingListener {
        void onFlingScrollChange();
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Checks this instance, not a registered listener, so nothing is called unless a subclass
        // implements the interface.
        if (this instanceof OnFlingListener) {
            ((OnFlingListener) this).onFlingScrollChange();
        }
    }
}
