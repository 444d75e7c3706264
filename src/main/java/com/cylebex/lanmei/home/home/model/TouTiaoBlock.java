/*
 * A list of strings held by HomeBlock's toutiao field, with no parcel support.
 */
package com.cylebex.lanmei.home.home.model;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

public class TouTiaoBlock implements IModel {

    public ArrayList<String> toutiao_list;
}
