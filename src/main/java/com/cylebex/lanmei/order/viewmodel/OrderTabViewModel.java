/*
 * Loads the order list data that the tab page sets up from. It shows loading, requests the order
 * list as either a servicer (2) or a customer (1), and hands the result to the view with setData
 * before showContent. A failure goes to showError. Every view call is skipped once the view has
 * detached.
 */
package com.cylebex.lanmei.order.viewmodel;

import android.net.Uri;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.order.model.OrderListInfo;
import com.cylebex.lanmei.order.view.OrderTabView;

/**
 * Loads the first page of the order list for its tabs (type_list) and filters.
 */
public class OrderTabViewModel extends MvvmBaseViewModel<OrderListInfo, OrderTabView> {

    public void loadData(boolean isPullToRefresh) {
        if (isViewAttached()) {
            // The pull flag tells the view whether this load came from pull-to-refresh.
            getView().showLoading(isPullToRefresh);
        }
        // The endpoint is the base address with "order/order_list" appended.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "order/order_list").toString();
        // The list is requested as user type 2 for servicers and 1 for everyone else.
        int userType = UserManager.get().isServicer() ? 2 : 1;
        // The other arguments are fixed, so every call sends the same query apart from the user
        // type.
        Apis.grabOrderList(url, 0, null, userType, 0, 0, new ResponseListener<OrderListInfo>() {
            @Override
            public void onResponse(OrderListInfo response) {
                if (isViewAttached()) {
                    getView().setData(response);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        });
    }
}
