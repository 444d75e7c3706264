package com.cylebex.lanmei.servicer.model;

/**
 * Floating activity card: type 1 image, 2 gif.
 */
public class LuckActivityInfo extends JsonParcel {
    public int type;
    public String img_url;
    public String url;

    public static final Creator<LuckActivityInfo> CREATOR = creator(LuckActivityInfo.class);
}
