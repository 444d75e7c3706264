package com.cylebex.lanmei.servicer.model;

/**
 * Comment tag with its count and colour.
 */
public class NewTag {
    public String name;
    public int num;
    public String color;
}
