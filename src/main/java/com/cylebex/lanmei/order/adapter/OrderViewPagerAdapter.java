package com.cylebex.lanmei.order.adapter;

import android.content.Context;

import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.order.model.OrderListRequest;
import com.cylebex.lanmei.order.tab.OrderTab;

import java.util.List;

/**
 * The order list pages: one OrderTab (the classic tab, with the row actions) per tab, over an
 * OrderListRequest of the tab's type and filter.
 */
public class OrderViewPagerAdapter extends BaseViewPagerAdapter<OrderListRequest, OrderTab> {

    public OrderViewPagerAdapter(Context context, List<TabData> tabDataList) {
        super(context, tabDataList);
    }

    @Override
    public OrderListRequest getDataSource(TabData tabData) {
        return new OrderListRequest(tabData);
    }

    @Override
    public OrderTab getTabLayout(Context context, TabData tabData) {
        return new OrderTab(context, tabData);
    }
}
