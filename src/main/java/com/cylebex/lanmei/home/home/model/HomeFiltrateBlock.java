/*
 * A list of tabs plus the index of the selected one, held by HomeBlock.
 */
package com.cylebex.lanmei.home.home.model;

import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.TabData;

import java.util.List;

public class HomeFiltrateBlock implements IModel {

    public List<TabData> tabDataList;
    public int selectedPosition;
}
