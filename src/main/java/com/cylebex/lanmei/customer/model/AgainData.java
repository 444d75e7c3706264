package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of speedy/create_order for a repeat order: the servicer and the categories to order.
 */
public class AgainData extends BaseInfo {

    public String coach_uid;
    public String nickname;
    public String face;
    public SpeedyData speedyData;
}
