/*
 * Builds the wish list page URLs and reads each CollectBlock reply, keeping the page number and
 * the server's last_sync_time between calls. getUrl starts over from page 1 and sync time 0, and
 * each later page increments the counter. Every request sends the last_sync_time from the reply
 * before it. Paging continues only while the latest reply says has_more == 1.
 */
package com.cylebex.lanmei.collect;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.network.Apis;

import java.util.List;

/**
 * The wish list, page by page (wish/wish_list?page=N).
 */
public class CollectListRequest extends BasePagingListRequest<CollectBlock, CoachUserInfo> {

    private int mPage;
    private long mLastSyncTime;

    @Override
    public String getUrl() {
        // Resetting here means the first or a refreshed load always asks for page=1 with sync time
        // 0.
        mPage = 1;
        mLastSyncTime = 0;
        return pageUrl();
    }

    @Override
    protected String getNextPageUrl() {
        // Incremented before the URL is built, so the first call after getUrl gives page=2.
        mPage++;
        return pageUrl();
    }

    private String pageUrl() {
        return Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "wish/wish_list").buildUpon()
                .appendQueryParameter("page", String.valueOf(mPage))
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getCollectUsers(url, mLastSyncTime, this);
    }

    @Override
    protected List<CoachUserInfo> getItemsFromResponse(CollectBlock response) {
        // Remembered so that makeRequest for the next page can send it.
        mLastSyncTime = response.last_sync_time;
        return response.list;
    }

    @Override
    protected boolean isNextRequestEnabled(List<CoachUserInfo> items) {
        // The items argument is not used; when there is no reply yet, paging stops.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }
}
