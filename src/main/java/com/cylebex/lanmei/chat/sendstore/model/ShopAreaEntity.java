package com.cylebex.lanmei.chat.sendstore.model;

import java.util.ArrayList;

/**
 * A district of the area filter with its neighborhoods ("附近" holds distances in metres).
 */
public class ShopAreaEntity {

    public String district_name;
    public ArrayList<String> neighborhoods;
}
