package com.cylebex.lanmei.callback;

/**
 * RxBus event: all unread message counts were cleared.
 */
public class ResetMessageCount {
}
