/*
 * Wraps one OrderInfo as a list cell with no further state.
 */
package com.cylebex.lanmei.order.model;

import com.norveza.beyond.model.CellModel;

public class OrderRatingCellModel extends CellModel<OrderInfo> {
    public OrderRatingCellModel(OrderInfo order) {
        super(order);
    }
}
