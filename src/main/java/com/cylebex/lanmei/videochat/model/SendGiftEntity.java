package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.push.model.PushVideoCallGiftInfo;

/**
 * Reply of call_video/send_gift: the gift sent (to pass to the other side) and the diamonds left;
 * when refused for lack of diamonds, a confirm button text and message.
 */
public class SendGiftEntity extends BaseInfo {

    public static class ConfirmBtn {
        public String msg;
        public String confirm;
    }

    public PushVideoCallGiftInfo notify;
    public String remain_diamond;
    public ConfirmBtn confirmBtn;
}
