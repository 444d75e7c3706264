package com.cylebex.lanmei.servicer.model;

/**
 * One line of a homepage rating block: icon, title and a coloured count.
 */
public class ProfileDetail {
    public String img;
    public String title;
    public String num;
    public String num_color;
}
