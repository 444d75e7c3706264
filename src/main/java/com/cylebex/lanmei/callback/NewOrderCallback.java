package com.cylebex.lanmei.callback;

/**
 * RxBus event: new-order marker; count 1 = a new order arrived, 0 = the orders were seen.
 */
public class NewOrderCallback {

    public final int count;

    public NewOrderCallback(int count) {
        this.count = count;
    }
}
