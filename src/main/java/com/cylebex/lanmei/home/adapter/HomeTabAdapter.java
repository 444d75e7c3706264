/*
 * Supplies the pages of a BaseViewPagerAdapter, one per TabData. Each tab's data source is a new
 * HomeListRequest built from the shared HomeBlock and that TabData. Its view class depends on the
 * tab's type, and the last tab of each kind is kept for the getters.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;

import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.ui.tab.BaseListTab;
import com.cylebex.lanmei.home.home.HomeListRequest;
import com.cylebex.lanmei.home.home.HomeListTab;
import com.cylebex.lanmei.home.home.HomeRecommendTab;
import com.cylebex.lanmei.home.home.model.HomeBlock;

import java.util.List;

public class HomeTabAdapter extends BaseViewPagerAdapter<HomeListRequest, BaseListTab> {
    private HomeRecommendTab mHomeRecommendTab;
    private HomeListTab mHomeListTab;
    private HomeBlock mHomeBlock;

    public HomeTabAdapter(Context context, List<TabData> data, HomeBlock homeBlock) {
        super(context, data);
        mHomeBlock = homeBlock;
    }

    @Override
    public HomeListRequest getDataSource(TabData tabData) {
        // A new request is made on each call, but all of them share the same HomeBlock instance.
        return new HomeListRequest(mHomeBlock, tabData);
    }

    @Override
    public BaseListTab getTabLayout(Context context, TabData tabData) {
        // Type 0 gives a recommend tab and any other value, such as 1, gives a list tab; each call
        // overwrites the stored field of that kind.
        if (tabData.type == 0) {
            mHomeRecommendTab = new HomeRecommendTab(context, tabData);
            return mHomeRecommendTab;
        }else {
            mHomeListTab = new HomeListTab(context, tabData);
            return mHomeListTab;
        }

    }

    /**
     * Null until a tab with a non-zero type has been created, and with several such tabs only the
     * newest is returned.
     */
    public HomeListTab getHomeListTab() {
        return mHomeListTab;
    }
    public HomeRecommendTab getHomeRecommendTab() {
        return mHomeRecommendTab;
    }
}
