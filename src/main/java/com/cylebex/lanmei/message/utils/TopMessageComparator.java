package com.cylebex.lanmei.message.utils;

import com.cylebex.lanmei.message.model.MessageCellModel;

import java.util.Comparator;

/**
 * Pinned sessions by the time they were pinned, newest first, then by their last message.
 */
public class TopMessageComparator implements Comparator<MessageCellModel> {

    @Override
    public int compare(MessageCellModel a, MessageCellModel b) {
        int c = Long.compare(b.getData().top_time, a.getData().top_time);
        return c != 0 ? c : new MessageComparator().compare(a, b);
    }
}
