package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * The price changed before the order was made (msg says how).
 */
public class PriceChanged extends BaseInfo {
}
