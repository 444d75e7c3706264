package com.cylebex.lanmei.chat.listener;

import android.view.View;

/**
 * Tap on an item of the chat's "more" panel (photo, album, location, gift...).
 */
public interface EaseChatExtendMenuItemClickListener {

    void extendMenuOnItemClick(View itemView, int itemId);
}
