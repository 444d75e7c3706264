/*
 * Builds the servicer's paged grab list. Each reply's orders become SpeedListCellModel rows. The
 * first page is also led by a SpeedySwitch head row and, when banners came, a SpeedyNoticeBlock.
 * The next page's begin_id is read from the last row's speedy id, carried in the page URL and read
 * back out of it in makeRequest. Paging goes on while the last reply has has_more equal to 1.
 */
package com.cylebex.lanmei.servicer.model;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

/**
 * The servicer's grab list, paged by begin_id (the last order's id). The first page starts with
 * the city row and the banners.
 */
public class SpeedListRequest extends BasePagingListRequest<SpeedListInfo, IModel> {

    private static final String URL = "https://mapi.dating.example/speedy/speedy_list";

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    protected String getNextPageUrl() {
        // There is no next page when the list is empty or its last row is not an order row, such
        // as a first page that holds only the head and banner rows.
        if (mItems.isEmpty() || !(mItems.get(mItems.size() - 1) instanceof SpeedListCellModel)) {
            return null;
        }
        return URL + "?begin_id=" + ((SpeedListCellModel) mItems.get(mItems.size() - 1)).getSpeedyId();
    }

    @Override
    protected IRequest makeRequest(String url) {
        // The first page URL has no query, so begin_id is null there.
        return Apis.getSpeedyList(this, Uri.parse(url).getQueryParameter("begin_id"));
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected List<IModel> getItemsFromResponse(SpeedListInfo response) {
        List<IModel> items = new ArrayList<>();
        if (mUrlOffsetList.size() <= 1) {
            SpeedySwitch head = new SpeedySwitch();
            head.service_prov = response.service_prov;
            head.service_city = response.service_city;
            head.order_set = response.order_set;
            items.add(head);
            if (response.banner != null && !response.banner.isEmpty()) {
                SpeedyNoticeBlock notice = new SpeedyNoticeBlock();
                notice.banner = response.banner;
                items.add(notice);
            }
        }
        if (response.list != null) {
            for (SpeedInfo info : response.list) {
                items.add(SpeedListCellModel.of(info));
            }
        }
        return items;
    }

    public ArrayList<LuckActivityInfo> getLuckActivityList() {
        return mLastResponse == null ? null : mLastResponse.float_activity;
    }
}
