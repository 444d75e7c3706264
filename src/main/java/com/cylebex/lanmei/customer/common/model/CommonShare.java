package com.cylebex.lanmei.customer.common.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Share content fetched for a channel: title, text, picture and link.
 */
public class CommonShare extends BaseInfo {

    public String title;
    public String content;
    public String img_url;
    public String url;
}
