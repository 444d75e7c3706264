package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;
import java.util.ArrayList;

/**
 * Gifts that can be sent to a user, with the sender's balance and where to recharge it.
 */
public class ChatGiftBlock extends JsonParcel {

    public static final Creator<ChatGiftBlock> CREATOR = creator(ChatGiftBlock.class);

    public String gift_title;
    public String gift_tips;
    public ArrayList<VideoGiftInfo> gift_list;
    public String account_money;
    public String account_money_text;
    public String recharge_url;
    // 1 once the two users have chatted.
    public int is_chatted;
}
