package com.cylebex.lanmei.callback;

/**
 * RxBus event: the user logged out.
 */
public class LogoutCallback {
}
