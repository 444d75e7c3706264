package com.cylebex.lanmei.dialog;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Answer of the user card request (Apis.getHeadCard).
 */
public class HeadCardInfo extends BaseInfo {
}
