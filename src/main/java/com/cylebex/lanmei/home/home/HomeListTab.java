/*
 * Paging list tab of users built on HomeListAdapter, which gets this tab as its item and banner
 * click listener. setData may append one empty-state row before the base class takes the request;
 * the 1081 event scrolls to the top and refreshes; clicks open a user's service page or the
 * publish page, or post a category event.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.view.View;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.tab.BasePagingListTab;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.home.adapter.HomeListAdapter;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.HomeCategoryInfo;
import com.cylebex.lanmei.home.home.model.HomeEmpty;
import com.cylebex.lanmei.nav.Navigator;

import java.util.List;

/**
 * A home tab listing users of the tab's type; reloads on event 1081 (filter changed).
 */
public class HomeListTab extends BasePagingListTab<HomeListRequest, HomeListView, HomeListViewModel>
        implements HomeListView, OnItemClickListener<CoachUserInfo>, OnBannerClickListener {

    public HomeListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest list) {
        return new HomeListAdapter(list, this, this);
    }

    /**
     * A loaded list without users gets the empty row.
     */
    @Override
    public void setData(HomeListRequest data) {
        List<IModel> items = data.getItems();
        // The row is added only when isReady and inErrorState are both false and the last item is
        // not already a HomeEmpty, so repeated setData calls do not stack rows.
        if (!data.isReady() && !data.inErrorState()
                && (items.isEmpty() || !(items.get(items.size() - 1) instanceof HomeEmpty))) {
            HomeEmpty empty = new HomeEmpty();
            empty.type = 1;
            empty.title = mContext.getString(R.string.home_empty_title);
            empty.desc = mContext.getString(R.string.home_empty_desc);
            // Added to the list getItems returns, before the base setData sees the request.
            items.add(empty);
        }
        super.setData(data);
    }

    /**
     * Delivered on the main thread; the event's string is not used.
     */
    @Subscribe(code = 1081, threadMode = ThreadMode.MAIN)
    public void onReload(String from) {
        // Scrolls up before the refresh so the reloaded list shows from its start.
        scrollToTop();
        autoRefresh();
    }

    @Override
    public void onItemClick(View view, CoachUserInfo info, int position) {
        Navigator.goToServiceSpaceFragment(info.coach_uid, "index");
    }

    @Override
    public void onEnterPublishHome() {
        Navigator.goToPublishHomeFragment();
    }

    @Override
    public void onIconClick(HomeCategoryInfo categoryInfo, int pos) {
        // Only the category id is copied into the posted object; this tab opens no page itself.
        CategoryInfo category = new CategoryInfo();
        category.category_id = categoryInfo.category_id;
        RxBus.get().post(2050, category);
    }

    /**
     * Banners carry no link.
     */
    @Override
    public void onBannerClicked(BannerInfo info, int pos) {
    }
}
