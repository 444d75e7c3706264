/*
 * Hosts one DiscoverTab on the discover page. The fragment keeps the TabData and its
 * DiscoverListRequest across view rebuilds, while the tab is built in onViewCreated and torn down
 * in onDestroyView. The action bar shows the title and a Post action that opens publishing. An
 * RxBus event with code 1089 makes a live tab reload, and wait-grab-page calls are passed to the
 * host when it is a DatingPageHost.
 */
package com.cylebex.lanmei.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.status.tab.DiscoverListRequest;
import com.cylebex.lanmei.status.tab.DiscoverTab;
import com.cylebex.lanmei.status.tab.StatusTabHost;

/**
 * The discover page ("discover"): the feed tab, and "Post" to publish. The feed (with its items)
 * outlives the view; a post published or deleted (RxBus 1089) reloads it.
 */
public class DiscoverFragment extends BasePageFragment implements StatusTabHost {

    /**
     * Made with the fragment, not the view, so the data source and what it holds survive a view
     * rebuild.
     */
    private final TabData<DiscoverListRequest> mTabData = new TabData<>();
    private DiscoverTab mTab;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(false);
            mPageFragmentHost.setActionBarTitle(getString(R.string.discover_title));
            mPageFragmentHost.displayActionBarRightText(getString(R.string.discover_post), v -> Navigator.goToPublishStatus());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is set again on each view creation, but the data source is made only once, so a
        // returning view reuses the earlier one.
        mTabData.host = this;
        if (mTabData.dataSource == null) {
            mTabData.dataSource = new DiscoverListRequest(mTabData);
        }
        // The tab's lifecycle is driven by hand in this order: create its view, add it to the
        // root, then onViewCreated and onActivityCreated.
        mTab = new DiscoverTab(mContext, mTabData);
        ((ViewGroup) view).addView(mTab.onCreateView(LayoutInflater.from(mContext), (ViewGroup) view));
        mTab.onViewCreated();
        mTab.onActivityCreated();
    }

    @Override
    public void onDestroyView() {
        // The tab is torn down before the superclass call. mTab is then set to null, so a 1089
        // event arriving while there is no view is ignored.
        mTab.onDestroyView();
        mTab.onDestroy();
        mTab = null;
        super.onDestroyView();
    }

    @Subscribe(code = 1089, threadMode = ThreadMode.MAIN)
    public void onFeedChanged(Bundle bundle) {
        if (mTab != null) {
            mTab.refreshData();
        }
    }

    @Override
    public boolean isWaitGrabPage() {
        // False when the host is null or not a DatingPageHost, since instanceof is false for null.
        return mPageFragmentHost instanceof DatingPageHost && ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
    }

    @Override
    public void showWaitGrabPage(boolean finish) {
        if (mPageFragmentHost instanceof DatingPageHost) {
            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(finish);
        }
    }

    /** Where a like was touched; the feed has no flower animation to place. */
    @Override
    public void onFlowerRawY(float rawY) {
    }
}
