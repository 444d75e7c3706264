package com.cylebex.lanmei.push.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * A message read from the push socket: "NOTIFY:type,uid,content" or "ACTION:x:content" (type
 * TYPING). hintMessage asks a "msg" notification to hide the text.
 */
public class SocketMsg extends JsonParcel {

    public static final Creator<SocketMsg> CREATOR = creator(SocketMsg.class);

    public String action;
    public String type;
    public String uid;
    public String content;
    public boolean hintMessage;
}
