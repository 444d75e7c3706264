/*
 * Backs the order detail page. It finishes an order, asks for a phone connection to the other
 * party, and reports each server reply to the view. It keeps one lazily started one-second timer
 * for the page's count-downs. It also keeps an in-memory map from order number to a count-down
 * timestamp string, so the count-down can be read back on later binds.
 */
package com.cylebex.lanmei.order.viewmodel;

import android.os.Bundle;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.viewmodel.BaseListViewModel;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderDetailRequest;
import com.cylebex.lanmei.order.view.OrderDetailView;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

/**
 * The classic order detail: finishes the order, asks the call center to connect the other party,
 * and runs the count-down of the order row.
 */
public class OrderDetailViewModel extends BaseListViewModel<OrderDetailRequest, OrderDetailView> {

    /**
     * Maps order_no to its timestamp string; it lives as long as this view model.
     */
    private final Bundle mCounters = new Bundle();
    private SharpCountDownTimer mTimer;

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void completeOrder(String orderNo) {
        Apis.finishOrder(reply(true), orderNo);
    }

    public void callPhoneRequest(OrderDetailInfo info) {
        // is_self == 1 makes the call target coach_uid; any other value targets uid.
        Apis.callPhoneRequest(reply(false), info.order_no, info.is_self == 1 ? info.coach_uid : info.uid);
    }

    /**
     * Both requests show the server's message. Only finishOrder passes complete = true, and
     * onCompleteOrder runs only when the server also answers ok 1.
     */
    private ResponseListener<BaseInfo> reply(final boolean complete) {
        return new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // The request may return after the page is gone; without the check getView() would
                // be used while detached.
                if (isViewAttached()) {
                    getView().showBannerTips(response.msg);
                    if (complete && response.ok == 1) {
                        getView().onCompleteOrder();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        };
    }

    public SharpCountDownTimer getSharpCountDownTimer() {
        if (mTimer == null) {
            // Created on first use with a 24-hour span and 1-second ticks, then shared by every
            // caller until stopCountDownTimer.
            mTimer = new SharpCountDownTimer(24 * 3600 * 1000L, 1000);
            mTimer.start();
        }
        return mTimer;
    }

    public void stopCountDownTimer() {
        if (mTimer != null) {
            // Cancelling, dropping listeners and nulling the field lets the next
            // getSharpCountDownTimer start a fresh timer with no stale listeners.
            mTimer.cancel();
            mTimer.clearListener();
            mTimer = null;
        }
    }

    public String getTimeStamp(String orderNo) {
        // Returns null for an order that was never put.
        return mCounters.getString(orderNo);
    }

    public void putTimeStamp(String orderNo, String timeStamp) {
        mCounters.putString(orderNo, timeStamp);
    }
}
