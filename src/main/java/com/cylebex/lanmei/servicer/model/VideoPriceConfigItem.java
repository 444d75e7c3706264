package com.cylebex.lanmei.servicer.model;

import java.util.List;

/**
 * Price tiers of private videos; tier i unlocks after num[i] rewards.
 */
public class VideoPriceConfigItem extends JsonParcel {
    public List<Integer> price;
    public List<Integer> num;

    public static final Creator<VideoPriceConfigItem> CREATOR = creator(VideoPriceConfigItem.class);
}
