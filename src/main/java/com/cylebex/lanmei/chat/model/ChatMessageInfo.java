package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * One chat message (JSON of msg/detail, the "msg" push and offline sync), stored by
 * ChatMessageInfoDao. type: 0 text, 1 image, 2 location, 3 voice, 4 video call, 5 shared store,
 * 6 flower, 8 gift, 10 and above notes of the system. status is a SendStatus code for own
 * messages; mtime is the server's id of a message, ctime the sender's.
 */
public class ChatMessageInfo extends JsonParcel {

    public static final Creator<ChatMessageInfo> CREATOR = creator(ChatMessageInfo.class);

    public Long id;
    public int type;
    public int status;
    public String content;
    public long chat_uid;
    public long send_uid;
    public long mtime;
    public long ctime;
    public String sid;
    public String msg;
    public String big_url;
    public String small_url;
    public int width;
    public int height;
    public String voice_url;
    public String voicePath;
    public int voice_length;
    public int has_listen;
    public String long_lat;
    public String longlat_addr;
    public String shop_name;
    public int gift_id;
    public String account_money;
    public int has_msg;
    public String face_url;
    public String nickname;
    public int is_coach;
    public int is_vip_assistant;
    public String push_content;
    public int unread;
    public ChatMessageInfoSubStore share_info;
    public ChatGiftInfo gift_info;
    public ChatOrderInfo order_info;
    public ConfirmOrderInfo confirm_order_info;
    public CallbackInfo callback;

    public String getContent() {
        return content;
    }

    public String getLonglat_addr() {
        return longlat_addr;
    }

    public String getFace_url() {
        return face_url;
    }
}
