package com.cylebex.lanmei.customer.model;

/**
 * A city of config/city, stored by CityInfoDao for the city picker.
 */
public class CityInfo {

    public Long id;
    public String city_name;
    public String pinyin;
}
