/*
 * Backs the order-extension page. It computes the time range for a chosen number of hours using
 * the renewal page's logic. It sends the payment with the price, duration and carefully_id held in
 * the OrderLongerInfo. On success it posts the order number on RxBus event 6 and leaves the page.
 */
package com.cylebex.lanmei.order.viewmodel;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewmodel.BaseListViewModel;
import com.cylebex.lanmei.customer.publish.viewmodel.RenewalViewModel;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.order.model.OrderLongerRequest;
import com.cylebex.lanmei.order.view.OrderLongerView;

/**
 * Extending an order: pays the chosen price and duration; the server checks the balance.
 */
public class OrderLongerViewModel extends BaseListViewModel<OrderLongerRequest, OrderLongerView> {

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * The time range ("HH:mm-HH:mm") the extension covers; the same as on the renewal page.
     */
    public String updateTimeInterval(OrderLongerInfo info, float hours) {
        // A fresh RenewalViewModel is created on each call only to reuse its calculation; no view
        // is attached to it.
        return new RenewalViewModel().updateTimeInterval(info, hours);
    }

    public void payOrderLonger(OrderLongerInfo info) {
        // A null info sends no request.
        if (info == null) {
            return;
        }
        Apis.payOrderLonger(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().showBannerTips(response.msg);
                    if (response.ok == 1) {
                        // Event 6 carries the order number so other screens can react to the paid
                        // order; the page closes only after a reply of ok 1.
                        RxBus.get().post(6, info.orderNo);
                        Navigator.goBack();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, info.orderNo, info.price, info.defineDurationStr, info.carefully_id);
    }
}
