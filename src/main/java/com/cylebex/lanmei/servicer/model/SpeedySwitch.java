package com.cylebex.lanmei.servicer.model;

import com.norveza.beyond.model.IModel;

/**
 * Head row of the grab list: the service city and the order settings page.
 */
public class SpeedySwitch implements IModel {
    public String service_prov;
    public String service_city;
    public String order_set;
}
