/*
 * Builds the lower, two-tab part of a servicer homepage. A ViewPager fed by HomePageAdapter holds
 * a profile tab (type 0, the space info) and a moments tab (type 1, a Bundle holding uid), with
 * two text tabs above it. Paging and tab taps both end in selectTab, which marks one tab as
 * selected. The other public methods pass the page's list changes on to the adapter.
 */
package com.cylebex.lanmei.servicer.servicespace.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageEventHandler;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lower page of a servicer's homepage: tabs "Profile" (UserDetailTab) and "Moments" (MyStatusTab).
 */
public class HomePageLayout {

    private final View mContentView;
    private final ViewPager mPager;
    private final TextView[] mTabs;
    private final HomePageAdapter mAdapter;
    private final ServicerSpaceInfo mInfo;

    /**
     * The info object is kept so that updateWishBtn can change it in place; the profile tab reads
     * this same object as its data source.
     */
    public HomePageLayout(Context context, String uid, ServicerSpaceInfo info, ServiceHomePageEventHandler handler) {
        mInfo = info;
        // Inflated without a parent, so the layout params are set by hand to fill the parent it is
        // later added to.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_home_page_tabs, null);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPager = mContentView.findViewById(R.id.view_pager);
        // The tab order must match the adapter's pages: index 0 is the profile, index 1 the
        // moments.
        mTabs = new TextView[]{mContentView.findViewById(R.id.tv_tab_detail), mContentView.findViewById(R.id.tv_tab_status)};
        List<TabData> tabs = new ArrayList<>();
        TabData detail = new TabData();
        detail.type = 0;
        detail.dataSource = info;
        tabs.add(detail);
        TabData status = new TabData();
        status.type = 1;
        status.param = new Bundle();
        status.param.putString("uid", uid);
        tabs.add(status);
        mAdapter = new HomePageAdapter(context, tabs, handler);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            // index copies i because the lambda needs an effectively final value.
            mTabs[i].setOnClickListener(v -> showTabs(index));
        }
        selectTab(0);
    }

    public View getContentView() {
        return mContentView;
    }

    public void showTabs(int index) {
        // selectTab is also called here, because setCurrentItem on the page already shown fires no
        // page change.
        mPager.setCurrentItem(index);
        selectTab(index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    public void setTabTitle(int feedCount) {
        // Only the moments tab (index 1) shows the count; for example, feedCount 12 is formatted
        // into space_tab_moments_count.
        mTabs[1].setText(mContentView.getResources().getString(R.string.space_tab_moments_count, feedCount));
    }

    public void changeLike(long feedId, int isLike) {
        mAdapter.changeLike(feedId, isLike);
    }

    public void changeFollow(long uid, int follow) {
        mAdapter.changeFollow(uid, follow);
    }

    public void deleteFeed(long feedId) {
        mAdapter.deleteFeed(feedId);
        mAdapter.addFavor();
    }

    public void addFavor() {
        mAdapter.addFavor();
    }

    public void refreshData() {
        mAdapter.refreshData();
    }

    /**
     * The profile tab is built again with the new follow button.
     */
    public void updateWishBtn(WishButton wishBtn) {
        mInfo.wish_btn = wishBtn;
        mAdapter.notifyDataSetChanged();
    }
}
