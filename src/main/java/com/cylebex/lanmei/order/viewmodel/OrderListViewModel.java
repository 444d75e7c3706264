/*
 * Holds one tab's paged order list and edits its rows in place by order number. It can replace a
 * cell, copy status and buttons from a detail page, remove buttons, or remove a row after a
 * successful delete. Server replies share one handler, which shows the message and runs a
 * follow-up only on ok 1. Rows share one lazily started timer and a Bundle of count-down start
 * times keyed by order_no.
 */
package com.cylebex.lanmei.order.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.ButtonInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.model.OrderListRequest;
import com.cylebex.lanmei.order.model.OrderOnLineListCellModel;
import com.cylebex.lanmei.order.view.OrderListView;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

/**
 * One tab of orders: changes rows in place (status, buttons), deletes, finishes and calls, and
 * runs the count-down shared by the rows.
 */
public class OrderListViewModel extends BasePagingListViewModel<OrderListRequest, OrderListView> {

    // order_no -> when its count-down started (ms); kept in the tab's saved state.
    public Bundle mListCounters = new Bundle();
    /**
     * One timer for all rows, created by getSharpCountDownTimer and released by
     * stopCountDownTimer.
     */
    private SharpCountDownTimer mTimer;

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public int getOrderIndex(String orderNo) {
        // A linear scan that returns -1 when the list is null or no row matches. TextUtils.equals
        // also treats two nulls as equal.
        for (int i = 0; mList != null && i < mList.size(); i++) {
            if (TextUtils.equals(orderNo, mList.getItems().get(i).getOrderNo())) {
                return i;
            }
        }
        return -1;
    }

    private OrderInfo find(String orderNo) {
        int i = getOrderIndex(orderNo);
        // Returns the row's OrderInfo itself, so changes made by callers show in the list.
        return i < 0 ? null : mList.getItems().get(i).getData();
    }

    public void refreshOrderList(OrderInfo info) {
        int i = getOrderIndex(info.order_no);
        if (i >= 0) {
            // The new cell keeps the row's kind, so an online row stays an
            // OrderOnLineListCellModel. Nothing here notifies the view.
            boolean online = mList.getItems().get(i) instanceof OrderOnLineListCellModel;
            mList.getItems().set(i, online ? new OrderOnLineListCellModel(info) : new OrderListCellModel(info));
        }
    }

    /**
     * The detail page loaded the order: its row takes the new status and buttons.
     */
    public void refreshOrderListByCell(OrderDetailInfo detail) {
        // Only status, status_tip and button_list are copied. The button list is shared by
        // reference with the detail object, not copied.
        OrderInfo info = find(detail.order_no);
        if (info != null) {
            info.status = detail.status;
            info.status_tip = detail.status_tip;
            info.button_list = detail.button_list;
        }
    }

    /**
     * Removes every button whose action matches, for the given order only; an unknown order or
     * null button list does nothing.
     */
    public void hideCommentButton(String orderNo, String action) {
        OrderInfo info = find(orderNo);
        if (info == null || info.button_list == null) {
            return;
        }
        // Walking backwards keeps removals from shifting the entries still to visit. For actions
        // [a, b, b] with "b", index 2 then index 1 are removed, leaving [a].
        for (int i = info.button_list.size() - 1; i >= 0; i--) {
            ButtonInfo button = info.button_list.get(i);
            if (TextUtils.equals(action, button.action)) {
                info.button_list.remove(i);
            }
        }
    }

    public void hideNextOrderButton(String orderNo) {
        // Same removal, for the button whose action is "show_new_order".
        hideCommentButton(orderNo, "show_new_order");
    }

    public void delOneOrder(final OrderInfo orderInfo) {
        Apis.delOneOrder(reply(new Runnable() {
            @Override
            public void run() {
                // The index is looked up again when the reply arrives, because rows may have moved
                // while the request ran.
                int i = getOrderIndex(orderInfo.order_no);
                if (i >= 0) {
                    mList.getItems().remove(i);
                    getView().setData(mList);
                }
            }
        }), orderInfo.delete_url);
    }

    public void completeOrder(final String orderNo) {
        Apis.finishOrder(reply(new Runnable() {
            @Override
            public void run() {
                // After a successful finish the rating page opens and the list reloads from the
                // start.
                getView().goToWebRatePage(orderNo);
                getView().loadData(true);
            }
        }), orderNo);
    }

    public void callPhoneRequest(OrderInfo info) {
        // is_self == 1 targets coach_uid, otherwise uid; no follow-up runs on success.
        Apis.callPhoneRequest(reply(null), info.order_no, info.is_self == 1 ? info.coach_uid : info.uid);
    }

    /**
     * Tells the server's message; runs onOk (with the view attached) when it answered ok 1.
     */
    private ResponseListener<BaseInfo> reply(final Runnable onOk) {
        // With a null onOk only the message is shown. When the view has detached, neither the
        // message nor onOk runs.
        return new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().showBannerTips(response.msg);
                    if (response.ok == 1 && onOk != null) {
                        onOk.run();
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
            // Lazily created with a 24-hour span and 1-second ticks, then reused by all rows.
            mTimer = new SharpCountDownTimer(24 * 3600 * 1000L, 1000);
            mTimer.start();
        }
        return mTimer;
    }

    public void stopCountDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.clearListener();
            mTimer = null;
        }
    }

    public String getTimeStamp(String orderNo) {
        // Null when no start was stored for that order.
        return mListCounters.getString(orderNo);
    }

    public void putTimeStamp(String orderNo, String timeStamp) {
        mListCounters.putString(orderNo, timeStamp);
    }
}
