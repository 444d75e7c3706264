package com.cylebex.lanmei.customer.model;

/**
 * A value kept for the customer across launches, stored by CustomLastingInfoDao.
 */
public class CustomLastingInfo {

    public String key;
    public String value;
}
