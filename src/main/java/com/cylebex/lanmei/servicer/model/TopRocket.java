package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of coach/top_rocket: ok 1 applied, ok 2 must be bought first (tip_msg).
 */
public class TopRocket extends BaseInfo {
    public String tip_msg;
    public Rocket rocket;
}
