package com.cylebex.lanmei.callback;

/**
 * RxBus event: the unread count of one chat changed. add = true adds count to it, false takes
 * count away (the messages were read).
 */
public class MessageCountCallback {

    public final long chatUid;
    public final int count;
    public final boolean add;

    public MessageCountCallback(long chatUid, int count, boolean add) {
        this.chatUid = chatUid;
        this.count = count;
        this.add = add;
    }
}
