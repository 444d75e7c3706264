/*
 * Thin view model that forwards the sex filter, cache loading, local-data checks and like updates
 * to its DiscoverListRequest, and returns false or does nothing when no list is set. It switches
 * off the base class's clear-state and refresh hooks by returning false from both.
 */
package com.cylebex.lanmei.status.tab;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.cylebex.lanmei.status.model.LikeInfo;

public class DiscoverViewModel extends BasePagingListViewModel<DiscoverListRequest, DiscoverView> {


    public void setSex(int sex) {
        if (mList != null) {
            mList.setSex(sex);
        }
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    public void loadCacheData() {
        if (mList != null) {
            mList.loadCacheData();
        }
    }

    public boolean hasLocalData() {
        return mList != null && mList.hasLocalData();
    }

    /** Applies a like to the post shown; false when it is not in the list. */
    public boolean changeLike(LikeInfo likeInfo) {
        return mList != null && mList.changeLike(likeInfo);
    }

    public boolean hasData() {
        return mList.hasData();
    }
}
