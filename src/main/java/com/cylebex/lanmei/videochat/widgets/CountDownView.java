package com.cylebex.lanmei.videochat.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;

/**
 * Counts the seconds down on screen ("12 s"), once a second, to the end value.
 */
public class CountDownView extends AppCompatTextView {

    private int mSeconds;
    private int mEnd;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            setText(getContext().getString(R.string.videochat_seconds, mSeconds));
            if (mSeconds-- > mEnd) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts from seconds down to end, in the given colour. */
    public void start(int end, int seconds, @ColorRes int color) {
        removeCallbacks(mTick);
        setTextColor(ContextCompat.getColor(getContext(), color));
        mEnd = end;
        mSeconds = seconds;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
