package com.cylebex.lanmei.network.okhttp.listener;

import com.cylebex.lanmei.network.model.CallbackInfo;

/**
 * Lets a request keep a server callback for itself: returning true stops the app-wide handling.
 */
public interface CallbackInterceptor {

    boolean intercept(CallbackInfo callbackInfo);
}
