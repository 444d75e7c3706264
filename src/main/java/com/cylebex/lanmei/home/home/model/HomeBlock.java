/*
 * A plain holder for banner, toutiao and filter blocks that implements no interface and has no
 * parcel support.
 */
package com.cylebex.lanmei.home.home.model;

import com.cylebex.lanmei.customer.model.BannerBlock;

public class HomeBlock {

    public BannerBlock banners;
    public TouTiaoBlock toutiao;
    public HomeFiltrateBlock homeFiltrateBlock;
}
