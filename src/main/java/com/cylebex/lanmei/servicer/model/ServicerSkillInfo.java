package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * A servicer's skill page: name, price, description lines, video and photos.
 */
public class ServicerSkillInfo extends BaseInfo {
    public String name;
    public String price;
    public ArrayList<String> desc;
    public Video video;
    public ArrayList<UpImgInfo> photo_list;
}
