package com.cylebex.lanmei.callback;

/**
 * RxBus event: the chat page with this user closed.
 */
public class LeaveChatCallback {

    public final long chatUid;

    public LeaveChatCallback(long chatUid) {
        this.chatUid = chatUid;
    }
}
