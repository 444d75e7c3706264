/*
 * Gives each view pager tab a fresh MomoListRequest and a MomoListTab, passing the same HomeBlock
 * into every request.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.content.Context;

import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.ui.tab.BaseListTab;
import com.cylebex.lanmei.home.home.model.HomeBlock;

import java.util.List;

public class MomoTabAdapter extends BaseViewPagerAdapter<MomoListRequest, BaseListTab> {

    private HomeBlock mHomeBlock;

    /**
     * Keeps only the most recently created tab. getHomeListTab therefore returns that tab, which
     * need not be the visible one.
     */
    private MomoListTab mHomeListTab;

    public MomoTabAdapter(Context context, List<TabData> dataList, HomeBlock mHomeBlock) {
        super(context, dataList);
        this.mHomeBlock = mHomeBlock;
    }

    @Override
    public MomoListRequest getDataSource(TabData tab) {
        return new MomoListRequest(mHomeBlock, tab);
    }

    @Override
    public BaseListTab getTabLayout(Context context, TabData tab) {
        mHomeListTab = new MomoListTab(context, tab);
        return mHomeListTab;
    }

    public MomoListTab getHomeListTab(){
        return mHomeListTab;
    }
}
