package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.IModel;

/**
 * Row of the default category list (no data of its own yet).
 */
public class DefaultCategoryBlock implements IModel {
}
