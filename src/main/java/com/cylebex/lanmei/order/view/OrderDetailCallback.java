package com.cylebex.lanmei.order.view;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.order.model.OrderDetailCellModel;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

/**
 * What the rows of the order detail ask of their page: clicks, the shared count-down timer and
 * the time the order's count-down started.
 */
public interface OrderDetailCallback extends OnItemClickListener3<OrderDetailCellModel> {

    SharpCountDownTimer getCountDownTimer();

    String getTimeStamp(String orderNo);

    void putTimeStamp(String orderNo, String timeStamp);
}
