package com.norveza.beyond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norveza.beyond.host.BinderTab;
import com.norveza.beyond.model.TabData;

import java.util.List;

/**
 * Pager of tabs (BinderTab), one per TabData. A page gets the TabData's data source (built by
 * getDataSource when null) and its tab from getTabLayout; the tab's state is saved into
 * TabData.instanceState when the page goes away and given back when it is built again.
 *
 * @param <D> data source of a tab
 * @param <T> tab
 */
public abstract class BaseViewPagerAdapter<D, T extends BinderTab> extends PagerAdapter {

    protected Context mContext;
    protected List<TabData> mTabDataList;

    public BaseViewPagerAdapter(Context context, List<TabData> tabDataList) {
        mContext = context;
        mTabDataList = tabDataList;
    }

    public abstract D getDataSource(TabData tabData);

    public abstract T getTabLayout(Context context, TabData tabData);

    @Override
    public int getCount() {
        return mTabDataList == null ? 0 : mTabDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabDataList.get(position).title;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TabData tabData = mTabDataList.get(position);
        if (tabData.dataSource == null) {
            tabData.dataSource = getDataSource(tabData);
        }
        T tab = getTabLayout(mContext, tabData);
        View view = tab.onCreateView(LayoutInflater.from(container.getContext()), container);
        container.addView(view);
        tab.onViewCreated();
        if (tabData.instanceState != null) {
            tab.onRestoreInstanceState(tabData.instanceState);
        }
        tab.onActivityCreated();
        return tab;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        T tab = (T) object;
        TabData tabData = tab.getTabData();
        if (tabData != null) {
            tabData.instanceState = tab.onSaveInstanceState();
        }
        tab.onDestroyView();
        container.removeView(tab.getView());
        tab.onDestroy();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((BinderTab) object).getView() == view;
    }

    /**
     * Pages are built again on notifyDataSetChanged, so changed tab data is shown.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
