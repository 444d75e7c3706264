/*
 * Cell subtype that OrderListRequest uses for orders with category_type "3".
 */
package com.cylebex.lanmei.order.model;

public class OrderOnLineListCellModel extends OrderListCellModel {

    public OrderOnLineListCellModel(OrderInfo order) {
        super(order);
    }
}
