/*
 * Shares one CountDownTimer among several listeners by passing each platform tick and finish
 * callback on to every registered CountDown. isAlive reports whether a tick has arrived since the
 * last finish. Finishing drops all listeners, so a restarted timer needs them added again.
 */
package com.cylebex.lanmei.utils;

import android.os.CountDownTimer;

import com.norveza.beyond.MLog;

import java.util.ArrayList;

public class SharpCountDownTimer extends CountDownTimer {

    public interface CountDown{
        void onTick();
        void onFinish();
    }

    private ArrayList<CountDown> countDowns = new ArrayList<>();

    private boolean mAlive;

    public SharpCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void addListener(CountDown down) {
        // A listener already present by equals is ignored, so each one is notified once per tick.
        if (countDowns.indexOf(down) == -1) {
            MLog.i("addListener countDowns");
            countDowns.add(down);
        }
    }

    public void removeListener(CountDown down) {
        countDowns.remove(down);
    }

    public void clearListener() {
        countDowns.clear();
    }

    @Override
    public void onTick(long l) {
        mAlive = true;
        for (CountDown down : countDowns) {
            down.onTick();
        }
    }

    @Override
    public void onFinish() {
        mAlive = false;
        for (CountDown down : countDowns) {
            down.onFinish();
        }
        clearListener();
    }


    public boolean isAlive() {
        return mAlive;
    }
}
