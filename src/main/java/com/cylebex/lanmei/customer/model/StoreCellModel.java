/*
 * Wraps a StoreInfo as a list row; StoreRequest adds one for each store on every page.
 */
package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.CellModel;
import com.cylebex.lanmei.customer.common.model.StoreInfo;

/**
 * Row of a store.
 */
public class StoreCellModel extends CellModel<StoreInfo> {

    public StoreCellModel(StoreInfo data) {
        super(data);
    }
}
