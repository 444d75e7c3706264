package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of starting or accepting a call: the call, or a first-pay offer to show instead.
 */
public class SendVideoChatEntity extends BaseInfo {
    public CallVideoInfo call_video_info;
    public FirstPayAlert first_pay_alert;
}
