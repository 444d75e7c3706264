package com.cylebex.lanmei.order.viewholder;

import android.view.View;
import android.widget.TextView;

import com.cylebex.lanmei.utils.SharpCountDownTimer;

import java.util.Locale;

/**
 * Shows in a TextView the time ("mm:ss") left until an order's wait ends, on each tick of the
 * list's shared timer; hidden when none is left.
 */
class WaitCountDown implements SharpCountDownTimer.CountDown {

    private final TextView mText;
    private SharpCountDownTimer mTimer;
    private long mEnd;

    WaitCountDown(TextView text) {
        mText = text;
    }

    /**
     * end: when the wait ends (ms).
     */
    void start(SharpCountDownTimer timer, long end) {
        stop();
        mEnd = end;
        mTimer = timer;
        mTimer.addListener(this);
        onTick();
    }

    void stop() {
        if (mTimer != null) {
            mTimer.removeListener(this);
            mTimer = null;
        }
        mText.setVisibility(View.GONE);
    }

    @Override
    public void onTick() {
        long left = (mEnd - System.currentTimeMillis()) / 1000;
        mText.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        mText.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
    }

    @Override
    public void onFinish() {
        mText.setVisibility(View.GONE);
    }
}
