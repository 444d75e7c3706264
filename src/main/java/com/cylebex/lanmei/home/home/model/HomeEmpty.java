/*
 * Holds an int type code plus title and desc text, with no parcel support.
 */
package com.cylebex.lanmei.home.home.model;

import com.norveza.beyond.model.IModel;

// 首页空页面
public class HomeEmpty implements IModel {
    public int type;
    public String title;
    public String desc;

}
