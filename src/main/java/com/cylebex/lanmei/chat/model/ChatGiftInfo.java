package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * Gift of a gift message (type 8): its name and picture.
 */
public class ChatGiftInfo extends JsonParcel {

    public static final Creator<ChatGiftInfo> CREATOR = creator(ChatGiftInfo.class);

    public String gift_name;
    public String gift_url;
}
