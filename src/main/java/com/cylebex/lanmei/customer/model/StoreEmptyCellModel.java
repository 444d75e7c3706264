package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.IModel;

/**
 * Row saying no store was found.
 */
public class StoreEmptyCellModel implements IModel {
}
