package com.cylebex.lanmei.servicer.listener;

/**
 * Told when the user closes the medal/VIP purchase prompt without buying.
 */
public interface OnBuyMedalListener {

    void onBuyMedalCancel();
}
