package com.cylebex.lanmei.servicer.wish.model;

import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of wish/wish_chat: type "chat" opens the chat, "gift" the gift picker (gift: balance).
 */
public class WishGiftRequest extends BaseInfo {
    public String type;
    public ChatGiftBlock gift;
}
