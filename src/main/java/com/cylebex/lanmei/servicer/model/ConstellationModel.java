package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of home/save_base_info: the constellation of the birthday saved.
 */
public class ConstellationModel extends BaseInfo {
    public String constellation;
}
