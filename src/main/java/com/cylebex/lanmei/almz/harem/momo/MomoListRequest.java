/*
 * Builds paged requests for one tab's coach recommendation list and turns each CoachUserBlock
 * response into list items. getUrl resets pageCount to 1 and getNextPageUrl increments it, so each
 * URL's page parameter follows the order in which the base class calls them. makeRequest adds the
 * stored sex and city filters plus lastSyncTime, which each parsed response updates.
 * Pull-to-refresh zeroes lastSyncTime and restarts at page 1. The response's has_more field
 * decides both whether another page is fetched and when the end-of-list footer is appended.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.home.home.model.CoachUserBlock;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.FooterNoneBlock;
import com.cylebex.lanmei.home.home.model.HomeBlock;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MomoListRequest extends BasePagingListRequest<CoachUserBlock, IModel> {

    /**
     * Holds the page number of the most recently built URL. It is changed by getUrl,
     * getNextPageUrl and pullToRefreshItems, and read while parsing responses.
     */
    private int pageCount = 1;
    /**
     * Holds the sync marker copied from the last response and sent with the next request. It is 0
     * again after a pull-to-refresh.
     */
    private long lastSyncTime;

    public MomoListRequest(HomeBlock block, TabData tabData) {
        super(tabData);
        this.setPaginatedCount(10);
        this.setLoadOffset(3);
    }

    @Override
    public String getUrl() {
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://api.app.example"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://api.app.example"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        int sex = AppConfig.homeFiltrateSex.get();
        String city = AppConfig.homeFiltrateCity.get();
        return Apis.getCoachRecommendList(url, mTabData.type, sex, city, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(CoachUserBlock response) {
        List<IModel> items = new ArrayList<>();

        ArrayList<CoachUserInfo> list = response.list;
        if (list != null && list.size() > 0) {

            // Both branches append the page. For type 0, the first page also clears the existing
            // items first.
            if (mTabData.type == 0 && pageCount == 1) {
                this.clearAll();
                items.addAll(list);
            } else {
                items.addAll(list);
            }

            // When has_more is 0 on a non-empty page, the end marker goes after that page's users.
            if (response.has_more == 0) {
                items.add(new FooterNoneBlock());
            }
        } else if (pageCount > 1 && response.has_more == 0) {
            items.add(new FooterNoneBlock());
        }

        // This value is read from mLastResponse, not the response parameter. It is updated even
        // when the page was empty.
        lastSyncTime = mLastResponse.last_sync_time;
        return items;
    }

    @Override
    public void pullToRefreshItems() {
        // Order matters here. The reset and the refresh flag come first. Then the page and sync
        // marker return to their start values before the first stored URL is requested again.
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        lastSyncTime = 0;
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // Only an explicit has_more of 1 enables the next page. A missing response or any other
        // value stops paging.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected void cancelNextRequest(String nextUrl) {
        // Nothing is in flight, so there is nothing to cancel.
        if (mCurrentRequest == null) {
            return;
        }

        Uri currentRequestUri = Uri.parse(mCurrentRequest.getUrl());
        Uri nextRequestUri = Uri.parse(nextUrl);

        String currentPage = currentRequestUri.getQueryParameter("page");
        String page = nextRequestUri.getQueryParameter("page");
        String currentType = currentRequestUri.getQueryParameter("type");
        String type = nextRequestUri.getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);

        // The in-flight request is kept if its URL lacks page or type, asks for the same page, or
        // has a different type. Only a different page of the same type is cancelled. For example,
        // current page=2&type=0 with next page=3&type=0 cancels, but next page=3&type=2 does not.
        if (TextUtils.isEmpty(currentPage)
                || TextUtils.equals(currentPage, page)
                || TextUtils.isEmpty(currentType)
                || !TextUtils.equals(currentType, type)) {
            return;
        }

        mCurrentRequest.cancel();
        MLog.e("=========cancelNextRequest===========");
    }
}
