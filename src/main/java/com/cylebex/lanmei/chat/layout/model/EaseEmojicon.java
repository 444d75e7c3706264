package com.cylebex.lanmei.chat.layout.model;

/**
 * An emoji of the emoji panel: type 1 is an emoji character put into the text (emojiText), type 2
 * a big picture sent on its own.
 */
public class EaseEmojicon {

    private final int type;
    private final String emojiText;

    public EaseEmojicon(int type, String emojiText) {
        this.type = type;
        this.emojiText = emojiText;
    }

    public int getType() {
        return type;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
