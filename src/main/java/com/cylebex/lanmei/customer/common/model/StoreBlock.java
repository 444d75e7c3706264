package com.cylebex.lanmei.customer.common.model;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of the store list and search: one page of stores, the filter tabs (banner), the stores
 * chosen before (history_shop), the open cities and the city the list is for.
 */
public class StoreBlock extends BaseInfo {

    public ArrayList<StoreInfo> shop_list;
    public ArrayList<FilterInfo> banner;
    public ArrayList<StoreInfo> history_shop;
    public ArrayList<String> city_list;
    public String city;
    public int has_more;
}
