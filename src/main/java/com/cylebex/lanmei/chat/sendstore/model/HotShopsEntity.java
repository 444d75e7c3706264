package com.cylebex.lanmei.chat.sendstore.model;

import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * A page of stores to send into a chat, with the area and sort filters.
 */
public class HotShopsEntity extends BaseInfo {

    public ArrayList<StoreInfo> list;
    public int has_more;
    public ArrayList<ShopAreaEntity> regions;
    public ArrayList<HotShopOrderEntity> sorts;
}
