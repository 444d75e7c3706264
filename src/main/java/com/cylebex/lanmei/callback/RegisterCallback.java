package com.cylebex.lanmei.callback;

/**
 * RxBus event: a new account was registered (and is logged in).
 */
public class RegisterCallback {
}
