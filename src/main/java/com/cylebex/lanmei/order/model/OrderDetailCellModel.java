package com.cylebex.lanmei.order.model;

import com.norveza.beyond.model.CellModel;

/**
 * Top row of the order detail list: the order itself.
 */
public class OrderDetailCellModel extends CellModel<OrderDetailInfo> {

    public OrderDetailCellModel(OrderDetailInfo data) {
        super(data);
    }
}
