package com.cylebex.lanmei.chat.listener;

import android.view.View;

import com.cylebex.lanmei.chat.model.ChatMessageInfo;

/**
 * Long press on a chat message.
 */
public interface ChatOnItemLongClickListener {

    void onItemLongClick(View view, ChatMessageInfo chatMessageInfo, int position);
}
