/*
 * Wraps one OrderInfo as a list cell and exposes that order's number.
 */
package com.cylebex.lanmei.order.model;

import com.norveza.beyond.model.CellModel;

public class OrderListCellModel extends CellModel<OrderInfo> {

    public OrderListCellModel(OrderInfo data) {
        super(data);
    }

    public String getOrderNo() {
        return data.order_no;
    }
}
