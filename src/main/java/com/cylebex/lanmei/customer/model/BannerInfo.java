package com.cylebex.lanmei.customer.model;

/**
 * One banner picture, with an optional headline and caption.
 */
public class BannerInfo {

    public String img_path;
    public String big_desc;
    public String small_desc;

    public BannerInfo() {
    }

    public BannerInfo(String imgPath) {
        img_path = imgPath;
    }
}
