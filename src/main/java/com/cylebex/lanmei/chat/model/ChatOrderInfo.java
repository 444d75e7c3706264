package com.cylebex.lanmei.chat.model;

/**
 * Order shown by an order message: its time span in seconds.
 */
public class ChatOrderInfo {

    public long begin_time;
    public long end_time;
}
