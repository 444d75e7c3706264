package com.cylebex.lanmei.videochat.dialog.listener;

import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

/**
 * The caller's gift panel: the gift to send.
 */
public interface CustomGiftDialogListener extends VideoChatDialogListener {

    void send(VideoGiftInfo videoGiftInfo);
}
