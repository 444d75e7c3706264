/*
 * Carries one coupon, row, together with the common reply fields of BaseInfo.
 */
package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of coupon/get_use_coupon.
 */
public class CouponBlock extends BaseInfo {

    public UseCouponInfo row;
}
