package com.cylebex.lanmei.order.view;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

/**
 * What order rows ask of their list: button clicks (by code), the shared count-down timer and
 * the time each order's count-down started.
 */
public interface OrderListCallback extends OnItemClickListener3<OrderListCellModel> {

    SharpCountDownTimer getCountDownTimer();

    String getTimeStamp(String orderNo);

    void putTimeStamp(String orderNo, String timeStamp);
}
