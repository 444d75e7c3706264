package com.cylebex.lanmei.push.model;

import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * Content of a system push (notice, order and audit pushes): its texts, the alert to show, the
 * session it updates (msg_info) and where a tap leads.
 */
public class PushMessageInfo extends JsonParcel {

    public static final Creator<PushMessageInfo> CREATOR = creator(PushMessageInfo.class);

    public String type;
    public String content;
    public String push_content;
    public AlertInfo alert_info;
    public String show_msg;
    public String enter_msg;
    public String banner_tips;
    public MessageInfo msg_info;
    public String chat_uid;
    public int from_uid;
    public String jump_url;
    public String callback_open;

    public static class AlertInfo {
        public String title;
        public String content;
        public String enter;
    }
}
