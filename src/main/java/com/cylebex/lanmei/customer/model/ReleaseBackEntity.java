package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of the checks before a publish, and of a repeat order: a first-payment offer to show
 * (first_pay), or cancel_warn 1 to warn about the publishing ban before going on.
 */
public class ReleaseBackEntity extends BaseInfo {

    public FirstPayAlert first_pay;
    public int cancel_warn;
}
