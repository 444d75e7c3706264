package com.cylebex.lanmei.callback;

/**
 * RxBus event: the account can no longer be used here. code -1 = logged in on another device,
 * -2 = account locked; msg is the text to show.
 */
public class AccountException {

    public final int code;
    public final String msg;

    public AccountException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
