package com.cylebex.lanmei.account;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Answer of the SMS code and invite code requests: only ok and msg.
 */
public class LoginAction extends BaseInfo {
}
