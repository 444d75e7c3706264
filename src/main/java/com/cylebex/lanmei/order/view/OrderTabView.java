package com.cylebex.lanmei.order.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.order.model.OrderListInfo;

/**
 * The order list page: shows the tabs and filters of an OrderListInfo.
 */
public interface OrderTabView extends MvvmBaseView<OrderListInfo> {
}
