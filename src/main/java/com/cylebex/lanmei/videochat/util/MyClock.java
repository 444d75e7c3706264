package com.cylebex.lanmei.videochat.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A one-shot timer on the main thread: start(listener, ms) calls listener.onStop(elapsed ms)
 * when the time is up, unless stop() came first.
 */
public class MyClock {

    public abstract static class OnTimerAdapter {
        public void onStop(long time) {
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** A new clock. */
    public static MyClock getInstance() {
        return new MyClock();
    }

    public MyClock start(final OnTimerAdapter listener, long delayMillis) {
        final long begin = SystemClock.elapsedRealtime();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> listener.onStop(SystemClock.elapsedRealtime() - begin), delayMillis);
        return this;
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
