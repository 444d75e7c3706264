package com.cylebex.lanmei.callback;

/**
 * RxBus event: the chat page with this user opened.
 */
public class EnterChatCallback {

    public final long chatUid;

    public EnterChatCallback(long chatUid) {
        this.chatUid = chatUid;
    }
}
