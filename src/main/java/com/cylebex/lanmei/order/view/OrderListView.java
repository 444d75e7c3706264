package com.cylebex.lanmei.order.view;

import com.norveza.beyond.view.BasePagingListView;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListRequest;

/**
 * One tab of the order list.
 */
public interface OrderListView extends BasePagingListView<OrderListRequest> {

    void refreshOrderList(OrderInfo orderInfo);

    void refreshOneOrderList(String orderNo);

    /**
     * An order was finished: the user is asked to rate it.
     */
    void goToWebRatePage(String orderNo);
}
