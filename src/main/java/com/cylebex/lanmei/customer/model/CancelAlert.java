package com.cylebex.lanmei.customer.model;

/**
 * Why publishing is blocked for now (too many cancelled orders).
 */
public class CancelAlert {

    public String title;
    public String content;
    public String enterLabel;
}
