package com.cylebex.lanmei.status.model;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of feed/add_feed_like: the post and its like state after the tap (1 liked, 0 not).
 */
public class LikeInfo extends BaseInfo {
    public long feedId;
    public int flag;
}
