package com.cylebex.lanmei.utils;

/**
 * Debounce for requests fired by repeated events.
 */
public class ClickHelper {

    private static final long MIN_INTERVAL = 1000;

    private static long sLastRequestTime;

    /**
     * True when the previous call was less than a second ago; otherwise records this call and
     * returns false.
     */
    public static synchronized boolean isRequestTooFast() {
        long now = System.currentTimeMillis();
        if (now - sLastRequestTime < MIN_INTERVAL) {
            return true;
        }
        sLastRequestTime = now;
        return false;
    }
}
