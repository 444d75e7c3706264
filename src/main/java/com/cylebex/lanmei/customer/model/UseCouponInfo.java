package com.cylebex.lanmei.customer.model;

/**
 * The coupon applied to an order; id "0" means none.
 */
public class UseCouponInfo {

    public String id;
    public String price;
    public String text;
}
