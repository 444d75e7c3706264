package com.cylebex.lanmei.callback;

/**
 * RxBus event: the password of this phone number was reset, so the login page can fill it in.
 */
public class ResetPwdSuccess {

    public String phone;

    public ResetPwdSuccess(String phone) {
        this.phone = phone;
    }
}
