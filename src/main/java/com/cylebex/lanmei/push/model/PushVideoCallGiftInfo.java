package com.cylebex.lanmei.push.model;

/**
 * A gift sent during a video call (push "video_gift").
 */
public class PushVideoCallGiftInfo {

    public String record_id;
    public int gift_id;
    public int send_num;
    public String gift_value;
    public String add_price;
    public String animateType;
}
