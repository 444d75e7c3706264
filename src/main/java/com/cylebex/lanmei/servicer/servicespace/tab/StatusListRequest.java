/*
 * Pages one user's posts, ten per page, using the uid from the tab's param. Each reply's
 * last_sync_id marks where the next page starts, and paging stops when has_more is not 1. The
 * loaded items can also be edited in place for likes and deletes.
 */
package com.cylebex.lanmei.servicer.servicespace.tab;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.status.model.StatusBlock;
import com.cylebex.lanmei.status.model.StatusInfo;

import java.util.List;

/**
 * The posts of one user ("uid" of the tab's param), paged by last_sync_id.
 */
public class StatusListRequest extends BasePagingListRequest<StatusBlock, StatusInfo> {

    private static final String URL = "https://mapi.dating.example/feed/my_list";

    public StatusListRequest(TabData tabData) {
        super(tabData);
        setPaginatedCount(10);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    protected String getNextPageUrl() {
        return mLastResponse == null ? null : URL + "?last_sync_id=" + mLastResponse.last_sync_id;
    }

    @Override
    protected boolean isNextRequestEnabled(List<StatusInfo> items) {
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The requested URL only tells the first page from later ones. The first page sends 0;
        // later pages take last_sync_id from the last reply instead of parsing the URL.
        long lastId = url.equals(URL) || mLastResponse == null ? 0 : mLastResponse.last_sync_id;
        return Apis.getMyFeedList(URL, mTabData.param.getString("uid"), lastId, this);
    }

    @Override
    protected List<StatusInfo> getItemsFromResponse(StatusBlock response) {
        return response.list;
    }

    public void changeLike(long feedId, int isLike) {
        for (StatusInfo info : mItems) {
            if (info.feed_id == feedId && info.is_like != isLike) {
                info.is_like = isLike;
                // The count changes only when the state differs, so a repeated like event is not
                // counted twice; for example, like_num 5 with is_like 0 becomes 6 when isLike is
                // 1.
                info.like_num += isLike == 1 ? 1 : -1;
            }
        }
    }

    /**
     * Posts show no follow state of their author, so nothing changes in the list.
     */
    public void changeFollow(long uid, int follow) {
    }

    public void deleteFeed(long feedId) {
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).feed_id == feedId) {
                mItems.remove(i);
            }
        }
    }
}
