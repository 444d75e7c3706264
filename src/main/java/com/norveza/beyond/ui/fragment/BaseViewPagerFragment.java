package com.norveza.beyond.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norveza.beyond.R;
import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.host.PageTabHost;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.mvvm.MvvmBaseView;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.widgets.viewpagertab.NavTabContainer;
import com.norveza.beyond.widgets.viewpagertab.OnNavTabItemClickListener;

import java.util.List;

/**
 * A page of tabs: a NavTabContainer (id pager_tab_container) above a ViewPager (id viewpager)
 * whose pages are the tabs of createAdapter. The page loads when its view is ready (loadData)
 * and shows the tabs with showTabs; the tab data (mTabDataList, from getTabData) and the selected
 * tab (mRestoreSelectedPanel) outlive the view.
 */
public abstract class BaseViewPagerFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends MvvmPageFragment<M, V, VM>
        implements PageTabHost, OnNavTabItemClickListener, ViewPager.OnPageChangeListener {

    protected NavTabContainer mTabContainer;
    protected ViewPager mViewPager;
    protected List<TabData> mTabDataList;
    protected int mRestoreSelectedPanel;

    protected abstract List<TabData> getTabData();

    protected abstract BaseViewPagerAdapter createAdapter(Context context, List<TabData> tabDataList);

    /**
     * Styles the tab strip and selects mRestoreSelectedPanel in it and in the pager.
     */
    protected abstract void showTabIndicator();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabContainer = findViewById(R.id.pager_tab_container);
        mViewPager = findViewById(R.id.viewpager);
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the subclass's onViewCreated/onActivityCreated.
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            // Destroys the tabs still built; each saves its state into its TabData.
            mViewPager.setAdapter(null);
        }
        mViewPager = null;
        mTabContainer = null;
        super.onDestroyView();
    }

    /**
     * Builds the tabs (getTabData when there are none yet) and shows the one at selected.
     */
    protected void showTabs(int selected) {
        if (mViewPager == null) {
            return;
        }
        if (mTabDataList == null) {
            mTabDataList = getTabData();
        }
        mRestoreSelectedPanel = selected;
        mViewPager.setAdapter(createAdapter(mContext, mTabDataList));
        showTabIndicator();
    }

    /**
     * Forgets the tabs' data and saved state and goes back to the first tab.
     */
    public void resetInstanceState() {
        mRestoreSelectedPanel = 0;
        if (mTabDataList != null) {
            for (TabData tabData : mTabDataList) {
                tabData.dataSource = null;
                tabData.instanceState = null;
            }
        }
    }

    @Override
    public void onNavTabItemClick(View view, int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTabContainer != null) {
            mTabContainer.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mRestoreSelectedPanel = position;
        if (mTabContainer != null) {
            mTabContainer.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mTabContainer != null) {
            mTabContainer.onPageScrollStateChanged(state);
        }
    }
}
