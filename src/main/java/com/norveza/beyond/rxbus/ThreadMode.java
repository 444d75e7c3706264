package com.norveza.beyond.rxbus;

/**
 * The thread a {@link Subscribe} method is called on.
 */
public enum ThreadMode {
    /** On the thread that posted the event, before post returns. */
    CURRENT_THREAD,
    /** Later, on the main looper. */
    MAIN
}
