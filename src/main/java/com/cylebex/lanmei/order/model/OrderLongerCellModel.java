/*
 * Wraps one OrderLongerInfo as a single list cell.
 */
package com.cylebex.lanmei.order.model;

import com.norveza.beyond.model.CellModel;

public class OrderLongerCellModel extends CellModel<OrderLongerInfo> {

    public OrderLongerCellModel(OrderLongerInfo orderLongerInfo) {
        super(orderLongerInfo);
    }

}
