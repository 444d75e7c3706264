package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of accepting a lucky-wheel game: where the wheel stops (turn_id after turns rounds, in
 * second seconds) and what it means.
 */
public class VideoChatLuckyWheelResult extends BaseInfo {
    public int turn_id;
    public int turns;
    public int second;
    public String action_type;
    public String action_text;
    public int gift_id;
    public int send_num;
}
