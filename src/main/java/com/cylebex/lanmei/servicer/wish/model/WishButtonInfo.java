package com.cylebex.lanmei.servicer.wish.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of wish/change_wish.
 */
public class WishButtonInfo extends BaseInfo {
}
