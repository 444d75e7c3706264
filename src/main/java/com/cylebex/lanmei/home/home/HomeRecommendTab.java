/*
 * Recommend tab: a HomeListTab on HomeRecommendAdapter whose setData puts banner, headline and
 * ranking rows in front of the users. It then hands the request to HomeListTab.setData, which may
 * still append the empty row.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.customer.model.BannerBlock;
import com.cylebex.lanmei.home.adapter.HomeRecommendAdapter;
import com.cylebex.lanmei.home.home.model.CoachUserBlock;
import com.cylebex.lanmei.home.home.model.HomeBlock;
import com.cylebex.lanmei.home.home.model.RankingListInfo;
import com.cylebex.lanmei.home.home.model.TouTiaoBlock;
import com.cylebex.lanmei.widgets.banner.ViewFlow;

import java.util.List;

/**
 * The recommend tab: the banner, the headlines and the ranking above the users.
 */
public class HomeRecommendTab extends HomeListTab {

    public HomeRecommendTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest list) {
        return new HomeRecommendAdapter(list, this, this);
    }

    /**
     * A first page comes without the top rows: they are put back in front of it.
     */
    @Override
    public void setData(HomeListRequest data) {
        List<IModel> items = data.getItems();
        // The first item marks whether the top rows are in: if it is one of the three row types
        // nothing is inserted, so repeated setData calls add no duplicates.
        Object first = items.isEmpty() ? null : items.get(0);
        if (!data.inErrorState() && !(first instanceof BannerBlock || first instanceof TouTiaoBlock
                || first instanceof RankingListInfo)) {
            CoachUserBlock response = data.getResponse();
            if (response != null && response.rank_data != null) {
                // Each row goes in at index 0, so inserting ranking, headlines, then banner leaves
                // them as banner, headlines, ranking.
                items.add(0, response.rank_data);
            }
            HomeBlock block = data.getHomeBlock();
            if (block != null && block.toutiao != null) {
                items.add(0, block.toutiao);
            }
            if (block != null && block.banners != null) {
                items.add(0, block.banners);
            }
        }
        super.setData(data);
    }

    public ViewFlow getViewFlow() {
        // Null until the adapter exists; the cast holds because createAdapter here always builds a
        // HomeRecommendAdapter.
        return mAdapter == null ? null : ((HomeRecommendAdapter) mAdapter).getViewFlow();
    }
}
