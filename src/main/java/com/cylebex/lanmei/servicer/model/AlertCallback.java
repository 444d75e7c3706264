package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of the apply and edit calls: the message to show.
 */
public class AlertCallback extends BaseInfo {
    public String title;
    public String message;
    public String enterLabel;
}
