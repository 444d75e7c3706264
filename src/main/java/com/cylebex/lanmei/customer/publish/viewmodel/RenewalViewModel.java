/*
 * Loads extension details for an existing order, pays for the chosen extension, and builds the
 * start-end time text shown for a chosen duration. Both network calls report to RenewalView only
 * while it is attached. updateTimeInterval keeps no state and works only on its arguments.
 */
package com.cylebex.lanmei.customer.publish.viewmodel;

import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.customer.common.utils.DateUtils;
import com.cylebex.lanmei.customer.publish.view.RenewalView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.utils.TimeHelper;

import java.util.Calendar;
import java.util.Date;

/**
 *   续单
 */
public class RenewalViewModel extends MvvmBaseViewModel<OrderLongerInfo, RenewalView> {

    private static final String TAG = "RenewalViewModel";

    public void loadData(String orderNo) {
        // The listener comes first and orderNo after it, which is the argument order
        // Apis.getOrderLonger takes.
        Apis.getOrderLonger(new ResponseListener<OrderLongerInfo>() {
            @Override
            public void onResponse(OrderLongerInfo response) {
                if (isViewAttached()) {
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        }, orderNo);
    }

    /**
     * 支付续单
     * @param info 数据
     */
    public void payOrderLonger(OrderLongerInfo info) {
        // The request takes its orderNo, price, defineDurationStr and carefully_id from info, so
        // info must not be null.
        Apis.payOrderLonger(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    // The server message is shown for every reply, whether the payment succeeded
                    // or not; onPaid follows only when ok is 1.
                    getView().showBannerTips(response.msg);
                    if (response.ok == 1) {
                        getView().onPaid();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showErrorMessage(e);
                }
            }
        }, info.orderNo, info.price, info.defineDurationStr, info.carefully_id);
    }

    /**
     *   选择时长后，页面更新结束时间
     * @param time  时长（小时）
     */
    public String updateTimeInterval(OrderLongerInfo bean, float time) {
        // Hours are converted to whole seconds with the fraction truncated; for example, 1.5 gives
        // 5400.
        int timeSeconds = (int) (time * 60 * 60);
        StringBuilder builder = new StringBuilder();

        // An empty string is returned when bean is null or beginTime is empty.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.beginTime)) {
                Calendar nowCalendar = Calendar.getInstance();
                Date startTime = TimeHelper.dateFromString(bean.beginTime, "yyyy-MM-dd HH:mm:ss");
                nowCalendar.setTime(startTime);
                // 校正开始时间
                int number = nowCalendar.get(Calendar.MINUTE) % 10;
                if (0 != number) {
                    nowCalendar.add(Calendar.MINUTE, 10 - number);
                }
                builder.append(DateUtils.getHHDD(nowCalendar));
                builder.append("-");

                // 结束时间 = 开始时间 + 所选时长
                Date afterHours = DateUtils.dateAfterHours(nowCalendar.getTime(), timeSeconds);
                // The end time is computed from the rounded start, not from the raw beginTime, so
                // both ends of the range shift together.
                nowCalendar.setTime(afterHours);
                builder.append(DateUtils.getHHDD(nowCalendar));
            }
        }
        return builder.toString();
    }
}
