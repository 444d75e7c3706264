/*
 * Builds the default emoji group from a fixed table of Unicode code points, turning each into a
 * type-1 EaseEmojicon whose text is that one character, in a new list on every call.
 */
package com.cylebex.lanmei.chat.layout.emojicon;

import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The default emoji group: common emoji characters, drawn by the system font.
 */
public class EaseDefaultEmojiconDatas {

    /**
     * Code points above 0xFFFF take two UTF-16 chars, and Character.toChars in getData returns
     * both, so an emoji's text is one or two chars long.
     */
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F614, 0x1F622, 0x1F62D,
            0x1F621, 0x1F620, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F914, 0x1F917, 0x1F44D, 0x1F44E,
            0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44C, 0x270C, 0x2764, 0x1F494, 0x1F339, 0x1F381, 0x1F389};

    public static List<EaseEmojicon> getData() {
        List<EaseEmojicon> list = new ArrayList<>();
        for (int code : CODES) {
            list.add(new EaseEmojicon(1, new String(Character.toChars(code))));
        }
        return list;
    }
}
