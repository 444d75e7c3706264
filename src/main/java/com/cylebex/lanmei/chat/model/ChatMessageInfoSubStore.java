package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * Store card of a shared-store message (type 5): what the card shows, and the page a tap opens.
 */
public class ChatMessageInfoSubStore extends JsonParcel {

    public static final Creator<ChatMessageInfoSubStore> CREATOR = creator(ChatMessageInfoSubStore.class);

    public String shop_name;
    public String address;
    public String photo_url;
    public String price;
    public ShopOpenEntity open;
}
