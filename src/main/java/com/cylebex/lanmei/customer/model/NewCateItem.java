package com.cylebex.lanmei.customer.model;

import com.cylebex.lanmei.common.model.CategoryInfo;

import java.util.ArrayList;

/**
 * One group of the category list: its tab and its categories.
 */
public class NewCateItem {

    public CategoryIconInfo categoryIconInfo;
    public ArrayList<CategoryInfo> categoryInfoList;
}
