package com.cylebex.lanmei.push.model;

/**
 * Lucky wheel game during a video call (push "game_turntable"). type: open_turntable,
 * open_coach_turntable, success, refuse, timeout. time is the seconds to answer an invite, time2
 * the seconds already gone; the turn_id, turns, gift and action fields carry the wheel's result.
 */
public class PushVideoChatLuckyWheelInvite {

    public String type;
    public String msg;
    public int game_id;
    public int is_pay;
    public String pay_url;
    public String text;
    public int time;
    public int time2;
    public int turn_id;
    public int turns;
    public int gift_id;
    public int send_num;
    public String action_text;
    public String action_type;
    public int second;
}
