/*
 * Carries the same field names and types as the leading fields of ServicerSpaceInfo and reuses its
 * nested HomeQa, IdcardAuth and JobAuth types. As a JsonParcel it travels in a Bundle as one JSON
 * string.
 */
package com.cylebex.lanmei.servicer.model;

import java.util.ArrayList;

/**
 * What the servicer profile editor shows (coach/add_coach_config, or copied from the homepage).
 */
public class ServiceSpaceConfig extends JsonParcel {
    public UserInfo userinfo;
    public Video facevideo;
    public String facevideo_example_url;
    public ArrayList<Video> videos;
    public int video_free_time;
    public int video_buy_num;
    public int max_video_num;
    public int pay_video_max_num;
    public VideoPriceConfigItem video_price_config;
    public UpConfig up_config;
    public ArrayList<SkillDetails> skill_list;
    public ArrayList<SkillRet> skill_ret;
    public String skill_url;
    public ServicerSpaceInfo.HomeQa home_qa;
    public ServicerSpaceInfo.IdcardAuth idcard_auth;
    public ServicerSpaceInfo.JobAuth job_auth;
    public WxSell wx_sell;

    /**
     * Android unparcels through a public static CREATOR field, and creator() builds one that reads
     * the JSON string back with Gson.
     */
    public static final Creator<ServiceSpaceConfig> CREATOR = creator(ServiceSpaceConfig.class);
}
