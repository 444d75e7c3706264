package com.cylebex.lanmei.videochat.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of call_video/notice_call_apply: the call, with whether the other side is online.
 */
public class ReceiveVideoChatEntity extends BaseInfo {
    public CallVideoInfo call_video_info;
}
