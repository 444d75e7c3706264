package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of a publish: ok 1 published, 0 or 2 refused (msg), 4 blocked (cancel_alert).
 */
public class ForMoneyBlock extends BaseInfo {

    public CancelAlert cancel_alert;
}
