package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.common.model.MediaCard;

import java.util.ArrayList;

/**
 * An order of the grab list (JSON of the speedy list); SpeedInfoDao stores its id. end_time is
 * the seconds left of its grab lock.
 */
public class SpeedInfo {

    public int speedy_id;
    public long uid;
    public String nickname;
    public String shop_id;
    public String categoryDesc;
    public int status;
    public String status_tips;
    public String credit;
    public String credit_img;
    public int is_hide_identity;
    public int is_show_hi;
    public int end_time;
    public int is_vip;
    public String vip_card_url;
    public int black_viplevel;
    public ArrayList<MediaCard> medal_card;
}
