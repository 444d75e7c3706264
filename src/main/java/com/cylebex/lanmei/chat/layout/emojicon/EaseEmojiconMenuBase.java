/*
 * Base for emoji panel layouts that holds the one tap listener its subclasses call; a new set
 * replaces the old one, and EaseEmojiconMenu ignores taps while it is null.
 */
package com.cylebex.lanmei.chat.layout.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cylebex.lanmei.chat.listener.EaseEmojiconMenuListener;

/**
 * An emoji panel that reports its taps to a listener.
 */
public abstract class EaseEmojiconMenuBase extends LinearLayout {

    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }
}
