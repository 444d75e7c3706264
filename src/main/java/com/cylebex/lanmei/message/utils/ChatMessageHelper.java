package com.cylebex.lanmei.message.utils;

import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;

import java.util.List;

/**
 * Offline messages from sync/index.
 */
public class ChatMessageHelper {

    /**
     * Stores the messages (on any thread), then tells the lists (RxBus 1183) to reload.
     */
    public static void syncOfflineMessage(List<ChatMessageInfo> messages) {
        for (ChatMessageInfo message : messages) {
            IMMessageReceiveManager.get().insert(message);
        }
        RxBus.get().post(1183, "sync");
    }
}
