package com.cylebex.lanmei.servicer.model;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

/**
 * Banner row of the grab list (one or two banners).
 */
public class SpeedyNoticeBlock implements IModel {
    public ArrayList<SpeedyNoticeInfo> banner;
}
