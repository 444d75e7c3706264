package com.cylebex.lanmei.message.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Answer of msg/index: the chat sessions, and what the empty list shows.
 */
public class MessageBlock extends BaseInfo {

    public ArrayList<MessageInfo> list;
    public String empty_msg;
    public String empty_icon;
}
