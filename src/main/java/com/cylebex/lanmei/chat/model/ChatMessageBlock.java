package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.PriceChanged;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Answer of msg/detail: a page of messages (oldest first) and the state of the chat: the other
 * user, gifts, reminder, input mask, the open order, blacklist, and prompts to show.
 */
public class ChatMessageBlock extends BaseInfo {

    public ArrayList<ChatMessageInfo> list;
    public int has_more;
    public UserInfo userinfo;
    public ChatGiftBlock gift_info;
    public int is_show_gift;
    public int is_show_chat_tips;
    public String chat_tips;
    public MsgMaskLayer msg_mask_layer;
    public int hide_msg_layer;
    public String order_no;
    public String service_phone;
    public int is_black;
    public ChatAgainOrder again_order;
    public String report_url;
    public FirstPayAlert first_pay_alert;
    public PriceChanged price_changed;
}
