package com.cylebex.lanmei.servicer.model;

/**
 * Offer to buy a WeChat id: price, crossed-out price, text and payment page.
 */
public class WxBuyBtn {
    public String price;
    public String ori_price;
    public String content;
    public String url;
}
