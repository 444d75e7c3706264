package com.cylebex.lanmei.servicer.model;

/**
 * WeChat id of a user; action "copy" or "buy" (buy_btn).
 */
public class WxSell extends JsonParcel {
    public String title;
    public String btn;
    public String action;
    public String pic;
    public WxBuyBtn buy_btn;

    public static final Creator<WxSell> CREATOR = creator(WxSell.class);
}
