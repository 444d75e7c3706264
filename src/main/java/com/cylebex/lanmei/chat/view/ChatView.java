package com.cylebex.lanmei.chat.view;

import com.norveza.beyond.view.BasePagingListView;
import com.cylebex.lanmei.chat.model.ChatMessageListRequest;
import com.cylebex.lanmei.chat.model.DistanceInfo;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.PriceChanged;
import com.cylebex.lanmei.network.model.CallbackInfo;

/**
 * The chat page, as its view model drives it.
 */
public interface ChatView extends BasePagingListView<ChatMessageListRequest> {

    void onViewScrollToBottom();

    void onSyncDistance(DistanceInfo info);

    /**
     * A gift was sent; money is the balance left.
     */
    void updateGiftMoney(String money);

    void onCallVideoChat(CallbackInfo info);

    void showChongDialog(FirstPayAlert firstPayAlert);

    void showPriceChangedDialog(PriceChanged priceChanged);
}
