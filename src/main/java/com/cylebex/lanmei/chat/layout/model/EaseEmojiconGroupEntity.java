package com.cylebex.lanmei.chat.layout.model;

import java.util.List;

/**
 * A group of emojis. The panel shows all groups on one page, so the group's tab icon is not drawn.
 */
public class EaseEmojiconGroupEntity {

    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
