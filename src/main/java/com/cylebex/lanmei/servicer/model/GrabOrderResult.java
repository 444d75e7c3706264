package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of speedy/grab_order: the new state of the order row.
 */
public class GrabOrderResult extends BaseInfo {
    public int status;
    public int speedy_id;
    public String status_tips;
    public int is_show_hi;
    public ShowAlert show_alert;
}
