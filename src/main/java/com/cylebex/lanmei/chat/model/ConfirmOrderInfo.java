package com.cylebex.lanmei.chat.model;

/**
 * Order to confirm in a chat message; open.funcData.data.type is the order type.
 */
public class ConfirmOrderInfo {

    public ShopOpenEntity open;
}
