package com.cylebex.lanmei.servicer.model;

/**
 * One price tier of a private video, built on the page.
 */
public class VideoPriceConfig {
    public int price_id;
    public int price;
    public int enable;
    public int check;
    public String unlockText;
}
