package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.common.model.BeautyInfo;
import com.cylebex.lanmei.customer.model.CusSpaceInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * A video call as the server describes it: channel, both sides, wallet and recharge pages,
 * heartbeat settings, gifts and the lucky wheel.
 */
public class CallVideoInfo extends BaseInfo {

    /** How often (s) a frame of the own video is sent for checking, and where to. */
    public static class CheckUpConfig {
        public int frequency;
        public String url;
        public String postData;
        public String filename;
    }

    public String call_video_id;
    public String order_no;
    public String channel_key;
    public String channel_name;
    public int is_online;
    public String nickname;
    public String coach_nickname;
    public String big_face;
    public String sml_face;
    public String send_big_face;
    public String send_sml_face;
    public String account_money;
    public String diamond;
    public String diamond_account;
    public String diamond_recharge;
    public String recharge_url;
    public int heart_time;
    public int heart_count;
    public int disable_stream;
    public String hangup_text;
    public ArrayList<String> report_tips;
    public ArrayList<String> show_tips;
    public BeautyInfo use_beauty;
    public CusSpaceInfo chat_card_info;
    public CheckUpConfig video_call_check_up_config;
    public ArrayList<VideoGiftInfo> video_gift_info;
    public ArrayList<LuckyWheelInfo> turntable_list;
}
