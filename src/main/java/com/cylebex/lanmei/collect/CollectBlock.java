package com.cylebex.lanmei.collect;

import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * One page of the wish list: the users put on it, has_more = 1 while more pages follow.
 */
public class CollectBlock extends BaseInfo {
    public ArrayList<CoachUserInfo> list;
    public int has_more;
    public long last_sync_time;
}
