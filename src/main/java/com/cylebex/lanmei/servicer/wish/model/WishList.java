package com.cylebex.lanmei.servicer.wish.model;

import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of wish/index: the followed servicers and the gifts that can be sent to them.
 */
public class WishList extends BaseInfo {
    public List<WishItem> wish;
    public Gift gift;
    public EmptyPageConfig emptyPageConfig;

    public static class Gift {
        public ArrayList<VideoGiftInfo> gift_info;
        public String gift_tips;
        public String gift_title;
    }

    public static class EmptyPageConfig {
        public String text;
    }
}
