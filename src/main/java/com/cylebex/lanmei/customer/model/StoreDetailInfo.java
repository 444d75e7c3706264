/*
 * Carries one store's details, shopInfo, together with the common reply fields of BaseInfo.
 */
package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of shop/shop.
 */
public class StoreDetailInfo extends BaseInfo {

    public StoreInfo shopInfo;
}
