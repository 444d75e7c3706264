package com.cylebex.lanmei.push.model;

/**
 * The caller's balance during a video call (push "video_call_price").
 */
public class PushVideoCallPrice {

    public String prom_price;
}
