package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.servicer.model.JsonParcel;

/**
 * Data of a card's open action: the store (shop_id), the entrusted order (entrust_order_id), the
 * card whose servicers to pick (card_id), or the order type of an order to confirm (type).
 */
public class ShopShareInfoEntity extends JsonParcel {

    public static final Creator<ShopShareInfoEntity> CREATOR = creator(ShopShareInfoEntity.class);

    public String shop_id;
    public long entrust_order_id;
    public int card_id;
    public int type;
}
