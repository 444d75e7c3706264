package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.customer.common.model.StoreInfo;

/**
 * Row of a store chosen before.
 */
public class StoreHistoryCellModel extends StoreCellModel {

    public StoreHistoryCellModel(StoreInfo data) {
        super(data);
    }
}
