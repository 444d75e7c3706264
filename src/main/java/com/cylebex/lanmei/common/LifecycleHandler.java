package com.cylebex.lanmei.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity of the app is in the foreground. Registered once by the
 * Application.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /** True while at least one activity is resumed. */
    public static boolean gActivityVisible;

    private int mResumed;

    @Override
    public void onActivityResumed(Activity activity) {
        mResumed++;
        gActivityVisible = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mResumed = Math.max(mResumed - 1, 0);
        gActivityVisible = mResumed > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
