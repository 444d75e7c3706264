package com.cylebex.lanmei.vip.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * One page of the servicer pool; has_more == 1 when another page follows.
 */
public class ServicerBlock extends BaseInfo {

    public ArrayList<ServicerPoolInfo> list;
    public int has_more;
}
