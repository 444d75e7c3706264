package com.cylebex.lanmei.account;

import android.os.CountDownTimer;

/**
 * Countdown run on the main looper: onTick every interval, then onFinish.
 */
public abstract class NewCountDownTimer extends CountDownTimer {

    public NewCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
