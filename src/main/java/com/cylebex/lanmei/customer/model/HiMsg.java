package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of msg/hi (msg: what to tell the user).
 */
public class HiMsg extends BaseInfo {
}
