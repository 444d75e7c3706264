package com.cylebex.lanmei.vip.model;

/**
 * A servicer the user picked, stored by CheckedServicerInfoDao.
 */
public class CheckedServicerInfo {

    public long uid;
}
