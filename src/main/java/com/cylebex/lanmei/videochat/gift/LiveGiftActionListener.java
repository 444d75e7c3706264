package com.cylebex.lanmei.videochat.gift;

/**
 * Told by a gift view that its animation ended.
 */
public interface LiveGiftActionListener {

    void pollGift();
}
