package com.cylebex.lanmei.callback;

/**
 * RxBus event: the user logged in.
 */
public class LoginCallback {
}
