package com.cylebex.lanmei.customer.common.model;

/**
 * A value picked from a list and its position there.
 */
public class SelectionEntity {

    public int pricePos;
    public String price;

    public SelectionEntity(int pricePos, String price) {
        this.pricePos = pricePos;
        this.price = price;
    }

    @Override
    public String toString() {
        return "SelectionEntity{" + pricePos + ", " + price + "}";
    }
}
