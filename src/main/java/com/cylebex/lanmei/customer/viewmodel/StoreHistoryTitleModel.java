package com.cylebex.lanmei.customer.viewmodel;

import com.norveza.beyond.model.IModel;

/**
 * Title row above the stores chosen before.
 */
public class StoreHistoryTitleModel implements IModel {

    public final String title;

    public StoreHistoryTitleModel(String title) {
        this.title = title;
    }
}
