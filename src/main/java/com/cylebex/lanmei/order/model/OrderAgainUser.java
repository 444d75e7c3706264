package com.cylebex.lanmei.order.model;

/**
 * The user a new order is placed again with (the "order next" page header).
 */
public class OrderAgainUser {

    public String face;
    public String nickname;
    public String age;
    // 1 male, 2 female
    public int sex;
}
