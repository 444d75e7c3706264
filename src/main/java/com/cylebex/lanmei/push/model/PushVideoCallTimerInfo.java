package com.cylebex.lanmei.push.model;

/**
 * Low-balance state of a video call (push "video_call_timer"): the countdown hint, and the
 * recharge blur over the video with its button, text, countdown and recharge page.
 */
public class PushVideoCallTimerInfo {

    public int is_show;
    public int countdown;
    public int recharge_blur_immediate;
    public int recharge_blur_show;
    public String recharge_blur_btn;
    public String recharge_blur_text;
    public int recharge_blur_countdown;
    public String recharge_url;
}
