/*
 * Counts down a given span in one-second ticks, writing the remaining time as mm:ss into the given
 * TextView on each tick, then calls the finish callback, if one was given, when the span ends.
 */
package com.cylebex.lanmei.servicer.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left of a rocket placement as mm:ss in a TextView.
 */
public class RocketCountDownTimer extends CountDownTimer {

    public interface ICountFinish {
        void onCountOver();
    }

    private final TextView mTextView;
    private final ICountFinish mFinish;

    public RocketCountDownTimer(long millisInFuture, TextView textView, ICountFinish finish) {
        super(millisInFuture, 1000);
        mTextView = textView;
        mFinish = finish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the display never shows a second early: 59,001 ms left gives (59001 + 999)
        // / 1000 = 60 seconds, shown as 01:00.
        long seconds = (millisUntilFinished + 999) / 1000;
        mTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        if (mFinish != null) {
            mFinish.onCountOver();
        }
    }
}
