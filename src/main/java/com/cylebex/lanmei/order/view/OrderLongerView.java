package com.cylebex.lanmei.order.view;

import com.norveza.beyond.view.BaseListView;
import com.cylebex.lanmei.order.model.OrderLongerRequest;

/**
 * The page extending an order: shows the chosen price and duration.
 */
public interface OrderLongerView extends BaseListView<OrderLongerRequest> {

    void setLongerPrice(String price);

    void setLongerTime(String longerTime);
}
