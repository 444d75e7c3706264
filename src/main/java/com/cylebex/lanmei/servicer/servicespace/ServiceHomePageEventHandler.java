/*
 * Callbacks for user actions on a service home page. HomePageAdapter receives an implementation
 * and hands it only to the UserDetailTab it builds.
 */
package com.cylebex.lanmei.servicer.servicespace;

import com.cylebex.lanmei.servicer.model.WxBuyBtn;

public interface ServiceHomePageEventHandler {

    void onActionBack();
    void onActionRight();
    void onChooseBtnClick();
    void onShowGiftPanel();

    void onWishBtnClick(int index);

    void onYueBtnClick();

    void onCallVideo();

    void onClickChat();

    void onVideoListClick();

    void onOfflineUserClick();

    void onPublishOrder();

    void onShare();

    void onCopyWx(String wxId);

    void onBuyWx(WxBuyBtn wxBuyBtn);

    void onJumpClick();

}
