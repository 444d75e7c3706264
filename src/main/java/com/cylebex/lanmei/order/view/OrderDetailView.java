package com.cylebex.lanmei.order.view;

import com.norveza.beyond.view.BaseListView;
import com.cylebex.lanmei.order.model.OrderDetailRequest;

/**
 * The classic order detail page.
 */
public interface OrderDetailView extends BaseListView<OrderDetailRequest> {

    /**
     * The server finished the order.
     */
    void onCompleteOrder();
}
