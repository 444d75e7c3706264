package com.norveza.beyond.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page. The first page comes from getUrl(), each next one from
 * getNextPageUrl(); the URLs asked so far are kept in mUrlOffsetList. Pages are appended. The
 * next page is asked for by itself when an item within the load offset of the end is read
 * (getItem), while isNextRequestEnabled said more pages exist, or through loadNextPage().
 */
public abstract class BasePagingListRequest<R, I> extends BaseListRequest<R, I> {

    protected TabData mTabData;
    protected List<String> mUrlOffsetList = new ArrayList<>();
    protected boolean mPullToRefresh;
    protected boolean mMoreAvailable;

    private int mPaginatedCount = 20;
    private int mLoadOffset;
    // The next answer is a first page and replaces the items.
    private boolean mReplaceItems;

    public BasePagingListRequest() {
    }

    public BasePagingListRequest(TabData tabData) {
        mTabData = tabData;
    }

    /**
     * Items per page; the default isNextRequestEnabled expects a full page when more exist.
     */
    public void setPaginatedCount(int count) {
        mPaginatedCount = count;
    }

    /**
     * How many items before the end reading an item asks for the next page.
     */
    public void setLoadOffset(int offset) {
        mLoadOffset = offset;
    }

    /**
     * URL of the next page, or null when there is none.
     */
    protected String getNextPageUrl() {
        return null;
    }

    protected boolean isNextRequestEnabled(List<I> items) {
        return items != null && items.size() >= mPaginatedCount;
    }

    /**
     * A new page is asked for while mCurrentRequest still runs; cancels it by default.
     */
    protected void cancelNextRequest(String nextUrl) {
        mCurrentRequest.cancel();
    }

    @Override
    public void loadItems() {
        reset();
        mUrlOffsetList.clear();
        mReplaceItems = true;
        request(getUrl());
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        mUrlOffsetList.clear();
        request(getUrl());
    }

    /**
     * Back to the first page: keeps only the first URL, clears the error and stops paging until
     * the next answer.
     */
    public void reset() {
        mError = null;
        mMoreAvailable = false;
        while (mUrlOffsetList.size() > 1) {
            mUrlOffsetList.remove(mUrlOffsetList.size() - 1);
        }
    }

    /**
     * Asks for the page at url (the first one when it is the first URL kept).
     */
    public void request(String url) {
        if (mCurrentRequest != null) {
            cancelNextRequest(url);
        }
        if (!mUrlOffsetList.contains(url)) {
            mUrlOffsetList.add(url);
        }
        if (mUrlOffsetList.indexOf(url) == 0) {
            mReplaceItems = true;
        }
        send(url);
    }

    public void loadNextPage() {
        if (!mMoreAvailable || isLoading() || inErrorState()) {
            return;
        }
        String url = getNextPageUrl();
        if (url == null) {
            mMoreAvailable = false;
            return;
        }
        request(url);
    }

    /**
     * Asks again for the last page asked for (after an error).
     */
    public void retryLoadItems() {
        if (mUrlOffsetList.isEmpty()) {
            loadItems();
        } else {
            request(mUrlOffsetList.get(mUrlOffsetList.size() - 1));
        }
    }

    @Override
    public I getItem(int position) {
        if (mMoreAvailable && !isLoading() && !inErrorState() && position >= size() - 1 - mLoadOffset) {
            loadNextPage();
        }
        return super.getItem(position);
    }

    @Override
    protected void onItemsLoaded(List<I> items) {
        if (mReplaceItems || mPullToRefresh) {
            mItems.clear();
            mReplaceItems = false;
        }
        if (items != null) {
            mItems.addAll(items);
        }
        mMoreAvailable = isNextRequestEnabled(items);
    }

    @Override
    public void onResponse(R response) {
        super.onResponse(response);
        // Kept true while the view shows the refreshed list.
        mPullToRefresh = false;
    }

    @Override
    public void onErrorResponse(Exception error) {
        super.onErrorResponse(error);
        if (!isLoading()) {
            mPullToRefresh = false;
        }
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }
}
