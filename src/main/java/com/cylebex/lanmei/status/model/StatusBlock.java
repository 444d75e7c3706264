package com.cylebex.lanmei.status.model;

import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * One page of a feed list; last_sync_id is the cursor of the next page.
 */
public class StatusBlock extends BaseInfo {
    public ArrayList<StatusInfo> list;
    public ArrayList<CoachUserInfo> guess_like_list;
    public long last_sync_id;
    public int has_more;
}
