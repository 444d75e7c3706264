/*
 * Pages through a city's store list. getUrl and getNextPageUrl differ only in the page query
 * parameter. makeRequest takes the page number back out of that url and builds the call with city,
 * location, category and filter values, and getItemsFromResponse turns each reply into list rows.
 * The page number in mPage is shared state, so makeRequest must run before its reply reaches
 * getItemsFromResponse. On the first page the reply is also kept for getStoreBlock, and its filter
 * tabs for banner.
 */
package com.cylebex.lanmei.customer.model;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.customer.common.model.FilterInfo;
import com.cylebex.lanmei.customer.common.model.StoreBlock;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.lbs.bean.LocationInfo;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The store list of a city, page by page. The first page starts with the stores chosen before
 * (a HistoryBlock, when there are some) and the filter row (FilterHead).
 */
public class StoreRequest extends BasePagingListRequest<StoreBlock, IModel> {

    private static final String URL = "https://mapi.dating.example/shop/shop_list";

    /**
     * The filter tabs of the last first page.
     */
    public ArrayList<FilterInfo> banner;
    /**
     * Ids of the stores chosen before, "1,2,3".
     */
    public String historyShopIdStr;

    public String city;
    public String categoryId;
    public LocationInfo locationInfo;
    public HashMap<String, String> filterMap;
    /**
     * Starts at 1 and is set by each makeRequest, so it names the page most recently requested.
     */
    private int mPage = 1;
    private StoreBlock mStoreBlock;

    /**
     * The first page's answer.
     */
    public StoreBlock getStoreBlock() {
        return mStoreBlock;
    }

    @Override
    public String getUrl() {
        return page(1);
    }

    @Override
    protected String getNextPageUrl() {
        // Asks for the page after the last one requested; for example, mPage 3 gives page=4.
        return page(mPage + 1);
    }

    private String page(int page) {
        return Uri.parse(URL).buildUpon().appendQueryParameter("page", String.valueOf(page)).toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The url must carry a page parameter, as page() adds; parseInt throws when it is missing.
        mPage = Integer.parseInt(Uri.parse(url).getQueryParameter("page"));
        // The city and the location travel with the filter values.
        HashMap<String, String> params = filterMap != null ? new HashMap<>(filterMap) : new HashMap<String, String>();
        // The filter map was copied, so adding city and location leaves the caller's filterMap
        // unchanged.
        if (city != null) {
            params.put("city", city);
        }
        // Coordinates are sent only when the location fix succeeded, errorCode 0; otherwise the
        // search runs without them.
        if (locationInfo != null && locationInfo.errorCode == 0) {
            params.put("latitude", String.valueOf(locationInfo.latitude));
            params.put("longitude", String.valueOf(locationInfo.longitude));
        }
        return Apis.getStoreList(URL, locationInfo, mPage, city, null, categoryId, null, params, this);
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // Paging goes on only while the reply kept in mLastResponse reports has_more 1; the items
        // of the page are not checked.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected List<IModel> getItemsFromResponse(StoreBlock response) {
        List<IModel> items = new ArrayList<>();
        // Only the first page adds the header rows and refreshes mStoreBlock and banner; later
        // pages add store rows only.
        if (mPage == 1) {
            mStoreBlock = response;
            // A first page without tabs keeps the earlier banner instead of clearing it.
            if (response.banner != null) {
                banner = response.banner;
            }
            boolean history = response.history_shop != null && !response.history_shop.isEmpty();
            // With no stores, the list is empty unless there is history; with history it shows
            // three rows, for example two past stores and zero results give history, filter row
            // and an empty-result row.
            if (response.shop_list == null || response.shop_list.isEmpty()) {
                if (!history) {
                    return items;
                }
                items.add(new HistoryBlock(response.history_shop));
                items.add(new FilterHead());
                items.add(new StoreEmptyCellModel());
                return items;
            }
            // Row order on page 1 is history (if any), the filter row, then the stores; with five
            // stores and history that makes seven rows.
            if (history) {
                items.add(new HistoryBlock(response.history_shop));
            }
            items.add(new FilterHead());
        }
        // Later pages with a null shop_list yield no rows.
        if (response.shop_list != null) {
            for (StoreInfo info : response.shop_list) {
                items.add(new StoreCellModel(info));
            }
        }
        return items;
    }

    /**
     * Row of the stores chosen before.
     */
    public static class HistoryBlock implements IModel {

        /**
         * Keeps the list it was given, not a copy.
         */
        public final List<StoreInfo> stores;

        HistoryBlock(List<StoreInfo> stores) {
            this.stores = stores;
        }
    }

    /**
     * The filter row inside the list.
     */
    public static class FilterHead implements IModel {
    }
}
