/*
 * Loads the paged coach recommendation list for one home tab and turns each response into list
 * items. getUrl starts at page 1 and getNextPageUrl advances pageCount. makeRequest adds the
 * current sex and city filter from AppConfig and the lastSyncTime, which each parsed response
 * updates. When page 1 returns no coaches, its guess_like_list, if there is one, is wrapped in a
 * single GuessLikeBlock item. More pages are requested only while the last response has has_more
 * equal to 1.
 */
package com.cylebex.lanmei.home.home;

import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.home.home.model.CoachUserBlock;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.HomeBlock;
import com.cylebex.lanmei.home.home.model.HomeCategoryBlock;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.LuckActivityInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.status.model.GuessLikeBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐列表请求
 */
public class HomeListRequest extends BasePagingListRequest<CoachUserBlock, IModel> {

    private HomeBlock mHomeBlock;

    /**
     * Shared by URL building and response parsing: getItemsFromResponse reads it to tell whether
     * the response it is parsing belongs to page 1.
     */
    private int pageCount = 1;

    /**
     * Sent with each request and replaced from every parsed response; pull-to-refresh resets it to
     * 0.
     */
    private long lastSyncTime;

    public HomeListRequest(HomeBlock block, TabData tabData) {
        super(tabData);
        this.mHomeBlock = block;

        setPaginatedCount(10);
        setLoadOffset(3);
    }

    @Override
    public String getUrl() {
        // Resetting here means each call to getUrl restarts paging, so the next getNextPageUrl
        // yields page 2.
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://mapi.app.example"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    protected String getNextPageUrl() {
        // Increments before building, so after getUrl the calls give pages 2, 3 and so on; the
        // counter advances even if that request is later cancelled.
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://mapi.app.example"), "coach_recommend/index")
                .buildUpon()
                .appendQueryParameter("page", String.valueOf(pageCount))
                .appendQueryParameter("type", String.valueOf(mTabData.type))
                .toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The filter is read each time a request is made, so a change saved in AppConfig applies
        // to the next page without rebuilding this object.
        int sex = AppConfig.homeFiltrateSex.get().intValue();
        String city = AppConfig.homeFiltrateCity.get();
        return Apis.getCoachRecommendList(url, mTabData.type, sex, city, lastSyncTime, this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(CoachUserBlock response) {
        List<IModel> result = new ArrayList<>();
        ArrayList<CoachUserInfo> list = response.list;
        if (list != null && list.size() > 0) {
            // On tab type 0, page 1 clears every held item before adding the new list; other tabs
            // and later pages only append.
            if (mTabData.type == 0 && pageCount == 1) {
                clearAll();
                result.addAll(list);
            } else {
                result.addAll(list);
            }
        } else {
            // For example, page 1 with an empty list and three guess-like entries yields one
            // GuessLikeBlock, while page 2 with an empty list yields nothing.
            if (pageCount == 1 && response.guess_like_list != null && response.guess_like_list.size() > 0) {
                GuessLikeBlock block = new GuessLikeBlock();
                block.guess_like_list = response.guess_like_list;
                result.add(block);
            }
        }
        // Taken from mLastResponse, not from the response argument.
        lastSyncTime = mLastResponse.last_sync_time;
        return result;
    }

    @Override
    public void pullToRefreshItems() {
        // Clears the base state first, then restarts from the first stored URL with the page and
        // sync time back at their starting values.
        reset();

        mPullToRefresh = true;

        pageCount = 1;
        lastSyncTime = 0;
        request(mUrlOffsetList.get(0));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> datum) {
        // The parsed items are not consulted; has_more alone decides.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected void cancelNextRequest(String url) {
        if (mCurrentRequest == null) {
            return;
        }
        String currentUrl = mCurrentRequest.getUrl();
        Uri uri = Uri.parse(currentUrl);
        String currentPage = uri.getQueryParameter("page");
        String currentType = uri.getQueryParameter("type");

        Uri uri1 = Uri.parse(url);
        String page = uri1.getQueryParameter("page");
        String type = uri1.getQueryParameter("type");

        MLog.i("-->currentPage = " + currentPage + "\t page = " + page);
        MLog.i("-->currentType = " + currentType + "\t type = " + type);

        // Cancels the in-flight request only when both URLs have the same type but a different
        // page and neither value is empty. A request for the same page or for another type is left
        // running.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page) && !TextUtils.isEmpty(currentType) && TextUtils.equals(currentType, type)) {
            mCurrentRequest.cancel();
            MLog.e("=========cancelNextRequest===========");
        }
    }

    public void loadMore() {
        MLog.i("mMoreAvailable = " + mMoreAvailable);
        // Does nothing until the base class reports more pages and the URL list exists. It then
        // builds a request for the most recently added URL and keeps it as the current request.
        if (mMoreAvailable && mUrlOffsetList != null) {
            mCurrentRequest = makeRequest(mUrlOffsetList.get(mUrlOffsetList.size() - 1));
        }
    }

    public HomeBlock getHomeBlock() {
        return mHomeBlock;
    }

    @Override
    public boolean isReady() {
        // True once any coach or guess-like item is held; hasData and hasGuessLike each check for
        // one of these kinds on its own.
        for (IModel item : mItems) {
            if (item instanceof CoachUserInfo || item instanceof GuessLikeBlock) {
                return true;
            }
        }
        return false;
    }

    public boolean hasData() {
        for (IModel item : mItems) {
            if (item instanceof CoachUserInfo) {
                return true;
            }
        }
        return false;
    }

    public boolean hasGuessLike() {
        for (IModel item : mItems) {
            if (item instanceof GuessLikeBlock) {
                return true;
            }
        }
        return false;
    }

    public HomeCategoryBlock getJkyGoBlock() {
        return null;
    }

    public ArrayList<LuckActivityInfo> getLuckActivityList() {
        return null;
    }

}
