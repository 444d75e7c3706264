package com.cylebex.lanmei.customer.model;

/**
 * Asks to rate a finished order.
 */
public class OrderNoComment {

    public String title;
    public String content;
}
