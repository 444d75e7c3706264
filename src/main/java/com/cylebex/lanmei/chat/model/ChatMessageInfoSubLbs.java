package com.cylebex.lanmei.chat.model;

/**
 * Place of a location message (its content JSON), with the static map picture built for it.
 */
public class ChatMessageInfoSubLbs {

    public String long_lat;
    public String lbs_url;
    public String loc_addr;
    public String loc_shop_name;
}
