package com.cylebex.lanmei.order.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of vip/entrust_order_view: the servicers an order is entrusted to and its total price.
 */
public class DelegateOrderInfo extends BaseInfo {
    public ArrayList<OrderDetailUser> user_list;
    public String delegate_total_price;
}
