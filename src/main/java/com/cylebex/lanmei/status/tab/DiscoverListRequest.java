/*
 * Loads the discover feed page by page for one sex filter. Each next page is requested with the
 * last_sync_id of the previous response, for as long as has_more is 1. The first page's raw
 * response is saved to a disk cache keyed by the sex, and loadCacheData can later replay it
 * through onResponse. An empty first page is replaced by a guess-you-like block or an empty
 * notice, and changeLike and hasData inspect the loaded items in place.
 */
package com.cylebex.lanmei.status.tab;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.model.TabData;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.home.home.model.HomeEmpty;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.status.model.GuessLikeBlock;
import com.cylebex.lanmei.status.model.LikeInfo;
import com.cylebex.lanmei.status.model.StatusBlock;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.utils.DiskCacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover feed, paged by last_sync_id. The first page of each sex filter is cached on disk
 * so the feed can be shown offline.
 */
public class DiscoverListRequest extends BasePagingListRequest<StatusBlock, IModel> {

    private static final String URL = "https://mapi.dating.example/feed/index";

    /**
     * Sex filter sent with each request and used in the cache key. A request made before setSex
     * uses the old value.
     */
    private int mSex;

    public DiscoverListRequest(TabData tabData) {
        super(tabData);
        setPaginatedCount(10);
        setLoadOffset(3);
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    protected String getNextPageUrl() {
        // Example: a response with last_sync_id 42 gives URL plus "?last_sync_id=42". Before any
        // response there is no next page.
        return mLastResponse == null ? null : URL + "?last_sync_id=" + mLastResponse.last_sync_id;
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The first URL has no query, so the id falls back to 0; later URLs carry the id built by
        // getNextPageUrl.
        String lastId = Uri.parse(url).getQueryParameter("last_sync_id");
        return Apis.getDiscoverFeedList(url, mSex, lastId == null ? 0 : Long.parseLong(lastId), this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(StatusBlock response) {
        // The page counts as the first when at most one URL has been recorded in mUrlOffsetList.
        boolean firstPage = mUrlOffsetList.size() <= 1;
        if (firstPage) {
            // The response is cached before any placeholder is added, so the cache holds only
            // server data.
            DiskCacheUtils.get(BlueberryApp.get()).put(cacheKey(), new Gson().toJson(response));
        }
        List<IModel> items = new ArrayList<>();
        if (response.list != null) {
            items.addAll(response.list);
        }
        // Placeholders appear only on an empty first page; an empty later page simply adds
        // nothing.
        if (firstPage && items.isEmpty()) {
            if (response.guess_like_list != null && !response.guess_like_list.isEmpty()) {
                GuessLikeBlock block = new GuessLikeBlock();
                block.guess_like_list = response.guess_like_list;
                items.add(block);
            } else {
                HomeEmpty empty = new HomeEmpty();
                empty.title = "暂无动态";
                items.add(empty);
            }
        }
        return items;
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // The items are ignored here; only the has_more flag of the last response decides.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    public boolean hasData() {
        // Guess-like blocks and empty notices do not count as data.
        for (IModel item : mItems) {
            if (item instanceof StatusInfo) {
                return true;
            }
        }
        return false;
    }

    /** Marks the post liked (flag 1) or not and counts it; false when it is not in the list. */
    public boolean changeLike(LikeInfo likeInfo) {
        for (IModel item : mItems) {
            if (item instanceof StatusInfo && ((StatusInfo) item).feed_id == likeInfo.feedId) {
                StatusInfo info = (StatusInfo) item;
                // Example: a like_num of 5 becomes 6 for flag 1, and 4 for any other flag. Only
                // the first matching post is changed.
                info.like_num += likeInfo.flag == 1 ? 1 : -1;
                info.is_like = likeInfo.flag;
                return true;
            }
        }
        return false;
    }

    public boolean hasLocalData() {
        return readCache() != null;
    }

    /**
     * Shows the cached first page in place of the list.
     */
    public void loadCacheData() {
        StatusBlock block = readCache();
        if (block != null) {
            // Clearing mUrlOffsetList first makes the size check in getItemsFromResponse see the
            // replayed block as a first page.
            mUrlOffsetList.clear();
            clearAll();
            onResponse(block);
        }
    }

    private StatusBlock readCache() {
        String json = DiskCacheUtils.get(BlueberryApp.get()).get(cacheKey());
        // With no cached entry the result is null, which hasLocalData reports as false.
        return json == null ? null : new Gson().fromJson(json, StatusBlock.class);
    }

    private String cacheKey() {
        // Example: sex 2 gives "discover_feed_2", so each filter keeps its own cached first page.
        return "discover_feed_" + mSex;
    }
}
