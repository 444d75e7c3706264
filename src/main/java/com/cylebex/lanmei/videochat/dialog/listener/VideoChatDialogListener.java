package com.cylebex.lanmei.videochat.dialog.listener;

/**
 * A dialog over the call opened or closed (the page hides its bottom tools meanwhile).
 */
public interface VideoChatDialogListener {

    void onShow();

    void onDismiss();
}
