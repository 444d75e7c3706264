package com.cylebex.lanmei.message.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * One chat session of the message list (JSON of msg/index and pushes); stored by MessageInfoDao,
 * one row per chat_uid.
 */
public class MessageInfo extends JsonParcel {

    public static final Creator<MessageInfo> CREATOR = creator(MessageInfo.class);

    public long chat_uid;
    public String nickname;
    public String face_url;
    public String content;
    // Type of the last message (0 text); sessions are the rows below 100.
    public int type;
    public int unread;
    public int is_system;
    public int is_top;
    public long top_time;
    public long mtime;
    public String jump_url;

    public String getFace_url() {
        return face_url;
    }
}
