package com.cylebex.lanmei.common.model;

import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

/**
 * Reply of a button action posted to a server-given URL (and of a follow change): ok/msg/callback
 * from BaseInfo, plus the new follow button when the action changed it.
 */
public class AjaxResultBlock extends BaseInfo {

    public WishButton wish_btn;
}
