package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.UserInfo;
import com.cylebex.lanmei.servicer.model.WxSell;

/**
 * Reply of home/index (see_coach 0): the customer's profile page.
 */
public class CusSpaceInfo extends BaseInfo {

    public UserInfo userinfo;
    // already formatted, e.g. "1.2km"; empty hides the distance
    public String distance;
    // WeChat contact offer, may be null
    public WxSell wx_sell;
}
