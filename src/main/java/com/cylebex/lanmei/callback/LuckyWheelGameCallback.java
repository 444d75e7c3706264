package com.cylebex.lanmei.callback;

/**
 * RxBus event from the lucky wheel dialog: status 1 = start a game, 2 = the wheel stopped.
 */
public class LuckyWheelGameCallback {

    public int status;

    public LuckyWheelGameCallback(int status) {
        this.status = status;
    }
}
