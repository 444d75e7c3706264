/*
 * One grab-list banner's image address and link address.
 */
package com.cylebex.lanmei.servicer.model;

public class SpeedyNoticeInfo {
    public String img_url;
    public String url;
}
