package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Reply of config/banner (banners and news lines); also the banner row of the home list.
 */
public class BannerBlock extends BaseInfo implements IModel {

    public ArrayList<BannerInfo> banner;
    public ArrayList<String> toutiao;
}
