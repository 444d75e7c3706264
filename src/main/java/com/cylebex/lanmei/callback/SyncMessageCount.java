package com.cylebex.lanmei.callback;

/**
 * RxBus event: counters to show as badges. Type 0 carries the new-follower (wish) count; type 1
 * the unread shop messages and new orders from a sync.
 */
public class SyncMessageCount {

    public final int type;
    public final int wishNew;
    public final int unreadShopMsg;
    public final int orderNew;

    public SyncMessageCount(int wishNew) {
        this.type = 0;
        this.wishNew = wishNew;
        this.unreadShopMsg = 0;
        this.orderNew = 0;
    }

    public SyncMessageCount(int type, int unreadShopMsg, int orderNew) {
        this.type = type;
        this.wishNew = 0;
        this.unreadShopMsg = unreadShopMsg;
        this.orderNew = orderNew;
    }
}
