package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * The published order waiting to be taken and the servicers who took it.
 */
public class SpeedyGrabBlock extends BaseInfo {

    public int speedy_id;
    public String title;
    public String tips;
    public ArrayList<ServerUserInfo> coach_list;
}
