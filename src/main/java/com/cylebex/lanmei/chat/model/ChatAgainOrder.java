package com.cylebex.lanmei.chat.model;

/**
 * Label of the chat's order button.
 */
public class ChatAgainOrder {

    public String text;
}
