/*
 * The view side of a servicer's homepage. The view model calls these methods to report load
 * results, block changes, follow changes, order outcomes and gift bar data.
 */
package com.cylebex.lanmei.servicer.servicespace.view;

import android.os.Bundle;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.chat.model.HomepageGiftConfig;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.PriceChanged;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

/**
 * A servicer's homepage as its view model sees it. blackOperateOver gets 1 after blocking and 0
 * after unblocking.
 */
public interface ServiceSpaceView extends MvvmBaseView<ServicerSpaceInfo> {

    void blackOperateOver(int type, String msg);

    void changeWishSuccess(WishButton wishButton);

    /**
     * Receives the callback whose funcName was video_chat.
     */
    void onCallVideoChat(CallbackInfo data);

    void showChongDialog(FirstPayAlert firstPayAlert);

    void showPriceChangedDialog(PriceChanged priceChanged);

    /**
     * The bundle holds url, pageName, content, cancelLabel and enterLabel from the order callback.
     */
    void showFillConfirmDialog(Bundle bundle);

    void setGiftData(HomepageGiftConfig data);
}
