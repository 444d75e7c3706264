package com.cylebex.lanmei.customer.event;

import com.cylebex.lanmei.customer.common.model.FilterSign;

/**
 * A choice was picked in a store filter tab.
 */
public interface OnSelectListener {

    void getValue(FilterSign filterSign);
}
