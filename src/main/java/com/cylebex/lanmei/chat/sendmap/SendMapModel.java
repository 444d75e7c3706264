package com.cylebex.lanmei.chat.sendmap;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Answer of locations/search (Apis.chooseAddress); nothing reads more than its result.
 */
public class SendMapModel extends BaseInfo {
}
