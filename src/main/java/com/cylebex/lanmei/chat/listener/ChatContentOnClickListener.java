package com.cylebex.lanmei.chat.listener;

import android.view.View;

import com.cylebex.lanmei.chat.model.ChatMessageInfo;

/**
 * Tap on the content of a chat message.
 */
public interface ChatContentOnClickListener {

    void OnClickChatContent(View v, ChatMessageInfo chatMessageInfo, int position);
}
