package com.cylebex.lanmei.chat.listener;

/**
 * Tap on the mask laid over the chat input bar.
 */
public interface InputMaskOnClickListener {

    void onClickPrimaryMenuMask();
}
