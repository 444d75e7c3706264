/*
 * Callbacks through which the chat input bar hands out sent text, finished voice recordings, taps
 * on its controls and chosen big emojis.
 */
package com.cylebex.lanmei.chat.listener;

import android.widget.EditText;

import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;

/**
 * What the chat input bar reports.
 */
public interface ChatInputMenuListener {

    void onSendMessage(String content);

    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

    void onEditTextClicked();

    void onKeyboardClicked(EditText editText);

    void onExtendClicked(boolean isShow);

    void onBigExpressionClicked(EaseEmojicon emojicon);
}
