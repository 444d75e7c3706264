/*
 * Supplies the tabs of a view pager. Type 0 yields a UserDetailTab that gets the event handler,
 * paired with a placeholder Object as its data source. Any other type yields a MyStatusTab paired
 * with a StatusListRequest. The adapter keeps only the most recently created instance of each
 * kind. The public methods forward refresh, like, follow, delete and favor updates to those
 * instances and do nothing until they exist.
 */
package com.cylebex.lanmei.servicer.servicespace.tab;

import android.content.Context;

import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.host.BinderTab;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageEventHandler;

import java.util.List;

public class HomePageAdapter extends BaseViewPagerAdapter<Object, BinderTab> {

    private ServiceHomePageEventHandler mEventHandler;
    private UserDetailTab mUserDetailTab;
    private StatusListRequest mStatusListRequest;
    private MyStatusTab mStatusTab;
    public HomePageAdapter(Context context, List<TabData> list, ServiceHomePageEventHandler eventHandler) {
        super(context, list);
        mEventHandler = eventHandler;
    }

    @Override
    public Object getDataSource(TabData data) {
        switch (data.type) {
            case 0:
                // The user detail tab needs no request, so a plain Object stands as its data
                // source.
                return new Object();
            default:
                // Each call replaces the stored request. With several non-zero tabs, only the last
                // one built receives changeLike, changeFollow and deleteFeed.
                mStatusListRequest = new StatusListRequest(data);
                return mStatusListRequest;
        }
    }

    @Override
    public BinderTab getTabLayout(Context context, TabData data) {
        switch (data.type) {
            case 0:
                mUserDetailTab = new UserDetailTab(mContext, data, mEventHandler);
                return mUserDetailTab;
            default:
                mStatusTab =new MyStatusTab(mContext, data);
                return mStatusTab;
        }
    }

    /**
     * Also does nothing before the first non-zero tab is built.
     */
    public void refreshData() {
        if (mStatusTab != null) {
            mStatusTab.refreshData();
        }
    }

    public void changeLike(long feed_id, int is_like) {
        if (mStatusListRequest != null)
            mStatusListRequest.changeLike(feed_id, is_like);
    }

    public void changeFollow(long feed, int follow) {
        if(mStatusListRequest != null)
            mStatusListRequest.changeFollow(feed, follow);
    }

    public void deleteFeed(long feedId) {
        if(mStatusListRequest != null)
            mStatusListRequest.deleteFeed(feedId);
    }

    public void addFavor() {
        if(mStatusTab != null) {
            mStatusTab.addFavor();
        }
    }
}
