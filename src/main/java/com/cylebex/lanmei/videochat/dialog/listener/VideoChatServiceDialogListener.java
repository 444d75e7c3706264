package com.cylebex.lanmei.videochat.dialog.listener;

import com.cylebex.lanmei.servicer.model.WxBuyBtn;

/**
 * The servicer's card seen by the caller: buy or copy the WeChat id.
 */
public interface VideoChatServiceDialogListener extends VideoChatDialogListener {

    void onBuyWx(WxBuyBtn wxBuyBtn);

    void onCopyWx(String wx);
}
