package com.cylebex.lanmei.status.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of feed/new_feed.
 */
public class FeedMsgInfo extends BaseInfo {
}
