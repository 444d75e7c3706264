/*
 * Compares session cells by their data's mtime with the arguments swapped, so mtime 200 sorts
 * before 100.
 */
package com.cylebex.lanmei.message.utils;

import com.cylebex.lanmei.message.model.MessageCellModel;

import java.util.Comparator;

/**
 * Sessions by their last message, newest first.
 */
public class MessageComparator implements Comparator<MessageCellModel> {

    @Override
    public int compare(MessageCellModel a, MessageCellModel b) {
        return Long.compare(b.getData().mtime, a.getData().mtime);
    }
}
