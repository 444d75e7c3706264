package com.cylebex.lanmei.push.model;

/**
 * End of a video call (push "video_call_hunup"); type: end, nomoney, timeout, noheart, system.
 */
public class PushVideoCallHangupInfo {

    public String type;
    public String message;
    public String call_video_id;
}
