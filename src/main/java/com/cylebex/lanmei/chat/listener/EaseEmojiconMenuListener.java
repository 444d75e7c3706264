package com.cylebex.lanmei.chat.listener;

import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;

/**
 * Taps on the emoji panel.
 */
public interface EaseEmojiconMenuListener {

    void onExpressionClicked(EaseEmojicon emojicon);

    void onDeleteImageClicked();
}
