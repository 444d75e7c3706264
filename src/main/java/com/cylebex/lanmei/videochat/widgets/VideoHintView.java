/*
 * Cycles a list of tips in a TextView. start shows the first tip at once and re-posts itself every
 * 3 seconds; stop and detaching remove the pending post. setData resets to the first tip but does
 * not start the cycle.
 */
package com.cylebex.lanmei.videochat.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Shows the tips one after the other, a new one every 3 seconds, while started.
 */
public class VideoHintView extends AppCompatTextView {

    private List<String> mTips;
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mTips != null && !mTips.isEmpty()) {
                // The modulo wraps the index: with three tips the shown order is 0, 1, 2, 0.
                setText(mTips.get(mIndex++ % mTips.size()));
                postDelayed(this, 3000);
            }
        }
    };

    public VideoHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> tips) {
        mTips = tips;
        mIndex = 0;
    }

    public void start() {
        removeCallbacks(mNext);
        mNext.run();
    }

    public void stop() {
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
