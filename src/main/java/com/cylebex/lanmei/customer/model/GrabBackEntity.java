package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of speedy/add_order: the order made from the chosen servicers.
 */
public class GrabBackEntity extends BaseInfo {

    public String order_no;
}
