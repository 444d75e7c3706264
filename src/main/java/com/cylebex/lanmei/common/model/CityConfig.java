package com.cylebex.lanmei.common.model;

import com.cylebex.lanmei.customer.model.CityInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * City lists of config/city: where offline dating runs, where online (video) dating runs, and all
 * cities for the city picker.
 */
public class CityConfig extends BaseInfo {

    public ArrayList<CityInfo> offline_city_list;
    public ArrayList<CityInfo> online_city_list;
    public ArrayList<CityInfo> all_city_list;
}
