package com.cylebex.lanmei.videochat.model;

/**
 * "signal_notify" push: the caller switched the call to video (type 0) or voice (1).
 */
public class CallVideoNotify {
    public int type;
    public String tip;
}
