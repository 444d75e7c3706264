package com.cylebex.lanmei.customer.common.model;

/**
 * WeChat mini program to share: its original id, page path and fallback web page.
 */
public class MiniData {

    public String user_name;
    public String path;
    public String webpageUrl;
}
