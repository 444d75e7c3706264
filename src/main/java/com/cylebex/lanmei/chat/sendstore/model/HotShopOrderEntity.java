package com.cylebex.lanmei.chat.sendstore.model;

/**
 * A sort order of the store list: its key for the server and its text.
 */
public class HotShopOrderEntity {

    public String sort_key;
    public String sort_value;
}
