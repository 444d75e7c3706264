package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of speedy/speedy_list: a page of orders to grab (after begin_id) and the list's head.
 */
public class SpeedListInfo extends BaseInfo {
    public ArrayList<SpeedInfo> list;
    public int has_more;
    public String service_prov;
    public String service_city;
    public String order_set;
    public ArrayList<SpeedyNoticeInfo> banner;
    public Rocket rocket;
    public ArrayList<LuckActivityInfo> float_activity;
    public PrivilegeAlert privilege_alert;
    public String empty_msg;
}
