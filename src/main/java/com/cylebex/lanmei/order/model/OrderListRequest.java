/*
 * Pages through an order list for one tab. The constructor reads the tab's type and bundle values,
 * and getUrl and getNextPageUrl build page URLs from a shared pageCount. makeRequest passes each
 * URL, the filter fields and begin_time to Apis.grabOrderList, and getItemsFromResponse turns each
 * response into cells. The begin_time taken from one response is sent with the next request and is
 * cleared on pull-to-refresh. Each response also replaces the bad-comment data and the reward
 * list, and an empty list can set the empty-page text and image.
 */
package com.cylebex.lanmei.order.model;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderListRequest extends BasePagingListRequest<OrderListInfo, OrderListCellModel> {

    private static final String TAG = "OrderListRequest";
    private int type;
    /**
     * Page number last put into a URL: getUrl resets it to 1 and each getNextPageUrl call raises
     * it by one before building.
     */
    private int pageCount = 1;
    /**
     * Set from each response and passed to grabOrderList on the following request; null before the
     * first response and empty after a pull-to-refresh.
     */
    private String begin_time;
    private int userType;

    /**
     * Set only when a response has no orders and carries the emptyPageConfig callback; otherwise
     * it keeps its earlier value, and emptyImageUrl works the same way.
     */
    public String emptyMessage;

    public String emptyImageUrl;

    private int servicePublish;

    private int categoryType;

    // 差评
    private UserBadComment userBadComment;

    // 打赏数据
    private ArrayList<RewardInfo> rewardList;

    /**
     * tabData.param must be non-null because getInt is called on it directly; a missing userType
     * reads as 0.
     */
    public OrderListRequest(TabData tabData) {
        this.type = tabData.type;
        Bundle bundle = tabData.param;
        this.userType = bundle.getInt("userType");
        this.servicePublish = bundle.getInt("servicePublish", 0);
        this.categoryType = bundle.getInt("categoryType", 0);
        setLoadOffset(3);
    }

    public void setParameter(int number, int publish, int category) {
        this.userType = number;
        this.servicePublish = publish;
        this.categoryType = category;
    }

    @Override
    public String getUrl() {
        // Resetting here makes the first-page URL always page=1, e.g. type 2 gives
        // .../order/order_list?page=1&type=2.
        pageCount = 1;
        Uri baseUri = Uri.withAppendedPath(Uri.parse("https://mapi.orders.example"), "order/order_list");
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendQueryParameter("page", String.valueOf(pageCount));
        builder.appendQueryParameter("type", String.valueOf(type));
        return builder.toString();
    }

    @Override
    protected String getNextPageUrl() {
        // Increments before building, so the call right after getUrl yields page=2; every call
        // advances the counter even if its request is never sent.
        pageCount++;
        Uri baseUri = Uri.withAppendedPath(Uri.parse("https://mapi.orders.example"), "order/order_list");
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendQueryParameter("page", String.valueOf(pageCount));
        builder.appendQueryParameter("type", String.valueOf(type));
        return builder.toString();
    }

    @Override
    protected IRequest makeRequest(String url) {

        MLog.i("type=" + this.type + "\t userType=" + userType + "\t servicePublish=" + servicePublish+"\t categoryType="+categoryType);

        return Apis.grabOrderList(url, this.type, this.begin_time, userType, servicePublish, categoryType, this);
    }

    /**
     * Cancels the in-flight request when the next URL asks for a different page of the same type,
     * e.g. current page=2&type=1 and next page=3&type=1; an equal page, a different type or a
     * missing page or type in the current URL leaves it running.
     */
    @Override
    protected void cancelNextRequest(String nextPageUrl) {
        if (mCurrentRequest == null) {
            return;
        }

        Uri mCurrentUri = Uri.parse(mCurrentRequest.getUrl());
        String mCurrentPage = mCurrentUri.getQueryParameter("page");
        String mCurrentType = mCurrentUri.getQueryParameter("type");

        Uri mNexRequestUri = Uri.parse(nextPageUrl);
        String nextPage = mNexRequestUri.getQueryParameter("page");
        String newRequestType = mNexRequestUri.getQueryParameter("type");
        MLog.i("-->currentPage = " + mCurrentPage + "\t page = " + nextPage);
        MLog.i("-->currentType = " + mCurrentType + "\t type = " + newRequestType);

        if (!TextUtils.isEmpty(mCurrentPage)
                && !TextUtils.equals(mCurrentPage, nextPage)
                && !TextUtils.isEmpty(mCurrentType)
                && TextUtils.equals(mCurrentType, newRequestType)) {
            mCurrentRequest.cancel();
            MLog.e("=========cancelNextRequest===========");
        }
    }

    @Override
    protected boolean isNextRequestEnabled(List<OrderListCellModel> list) {
        // Another page is allowed only when a last response exists and its has_more is exactly 1;
        // the list argument is not consulted.
        return !(mLastResponse == null || mLastResponse.has_more != 1);
    }

    @Override
    public void pullToRefreshItems() {
        reset();
        mPullToRefresh = true;
        pageCount = 1;
        // Cleared so the first-page request does not carry the begin_time of the old list.
        begin_time = "";
        // Re-requests the first entry of mUrlOffsetList; get(0) throws IndexOutOfBoundsException
        // if that list is empty.
        String url = mUrlOffsetList.get(0);
        request(url);
    }

    @Override
    protected List<OrderListCellModel> getItemsFromResponse(OrderListInfo response) {

        // response must be non-null here; begin_time, the bad comment and the reward list are
        // replaced by every page, so they reflect only the latest one.
        begin_time = response.begin_time;

        // 差评
        userBadComment = response.user_bad_comment;

        // 打赏数据
        rewardList = response.reward_list;

        List<OrderListCellModel> cells = new ArrayList<>();
        List<OrderInfo> order_list = response.order_list;
        if (order_list != null && order_list.size() != 0) {
            for (OrderInfo orderInfo : order_list) {
                // category_type is compared with the string "3"; any other value, null included,
                // yields a plain OrderListCellModel.
                if (TextUtils.equals(orderInfo.category_type, String.valueOf(3))) {
                    // 在线服务
                    cells.add(new OrderOnLineListCellModel(orderInfo));
                } else {
                    cells.add(new OrderListCellModel(orderInfo));
                }
            }
        } else {
            // 订单列表无数据空页面配置
            if (response.callback != null && TextUtils.equals(response.callback.funcName, "emptyPageConfig")) {
                emptyMessage = response.callback.funcData.text;
                emptyImageUrl = response.callback.funcData.img_url;
            }
        }

        // With no orders this is an empty list, never null.
        return cells;
    }

    public UserBadComment getUserBadComment() {
        return userBadComment;
    }

    public ArrayList<RewardInfo> getRewardList() {
        return rewardList;
    }

}
