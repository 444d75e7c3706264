/*
 * Shows the order list as a set of tabs, one pager page per tab, with a popup that filters every
 * tab's list. The view model loads an OrderListInfo; on the first setData the tab list and the
 * filter popup are built from it, and later calls only show the tabs again. The three filter
 * values live in fields that are copied into each tab's parameter bundle. When the filter is
 * applied, or one of three bus events arrives, each tab's OrderListRequest is asked to refresh.
 */
package com.cylebex.lanmei.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseViewPagerFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.OrderListStatusCallback;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.order.adapter.OrderViewPagerAdapter;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderListInfo;
import com.cylebex.lanmei.order.model.OrderListRequest;
import com.cylebex.lanmei.order.model.OrderListTabInfo;
import com.cylebex.lanmei.order.model.OrderType;
import com.cylebex.lanmei.order.view.OrderTabView;
import com.cylebex.lanmei.order.viewmodel.OrderTabViewModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseViewPagerFragment<OrderListInfo, OrderTabView, OrderTabViewModel>
        implements OrderTabView,
        FiltrateOrderPopupView.OnFiltrateListener {

    private static final String TAG = "OrderFragment";
    /**
     * Launch option read from the arguments' "type" int, 0 when absent; only the value 5 changes
     * behaviour, forcing the fifth tab to be selected in setData.
     */
    private int type;

    /**
     * The bundle is also stored as the arguments so onActivityCreated can read type again after
     * the fragment is recreated.
     */
    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.type = bundle.getInt("type", 0);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getContext().getString(R.string._order_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_tab_fragment;
    }

    @Override
    protected List<TabData> getTabData() {
        return mTabDataList;
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        viewModel.loadData(isPullToRefresh);
    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> dataList) {
        return new OrderViewPagerAdapter(context, dataList);
    }

    @Override
    protected OrderTabViewModel createViewModel() {
        return new OrderTabViewModel();
    }

    /**
     * Current filter values shared by the popup and every tab's bundle; onActivityCreated sets
     * userType to 2 for servicer accounts and 1 otherwise, and onFiltrateResult overwrites all
     * three.
     */
    private int userType = 1;
    private int servicePublish = 0;

    private int categoryType = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        userType = UserManager.get().isServicer() ? 2 : 1;
        // The filter button does nothing until setData has created the popup; the shown popup
        // handle is kept so onDestroyView can dismiss it.
        findViewById(R.id.tv_filtrate).setOnClickListener(v -> {
            if (mFiltrateOrderPopupView != null) {
                mFiltratePopupView = mFiltrateOrderPopupView.show();
            }
        });
    }


    private FiltrateOrderPopupView mFiltrateOrderPopupView;
    private BasePopupView mFiltratePopupView;

    @Override
    public void setData(OrderListInfo info) {
        MLog.i(TAG, "setData");
        // Tabs and popup are built only on the first call; later calls keep the first tab list and
        // only reach showTabs.
        if (mTabDataList == null) {
            mTabDataList = new ArrayList<>();
            int i = 0;
            // The popup gets the filter values current at this moment, then the three option lists
            // taken from the response.
            mFiltrateOrderPopupView = new FiltrateOrderPopupView(mContext, userType, servicePublish, categoryType, this);
            ArrayList<OrderType> user_type_list = info.user_type_list;
            ArrayList<OrderType> source_list = info.source_list;
            ArrayList<OrderType> category_list = info.category_list;
            mFiltrateOrderPopupView.setCategory_list(category_list);
            mFiltrateOrderPopupView.setSource_list(source_list);
            mFiltrateOrderPopupView.setUser_type_list(user_type_list);
            ArrayList<OrderListTabInfo> type_list = info.type_list;
            if (type_list != null && type_list.size() > 0) {
                for (i = 0; i < type_list.size(); i++) {
                    OrderListTabInfo orderListTabInfo = type_list.get(i);
                    TabData tabData = new TabData();
                    tabData.host = this;
                    tabData.title = orderListTabInfo.title;
                    tabData.type = orderListTabInfo.type;
                    // Each tab gets its own bundle with the three filter values, which
                    // onFiltrateResult later replaces.
                    Bundle bundle = new Bundle();
                    bundle.putInt("userType", userType);
                    bundle.putInt("servicePublish", servicePublish);
                    bundle.putInt("categoryType", categoryType);
                    tabData.param = bundle;
                    mTabDataList.add(tabData);
                    // The tab flagged current == 1 becomes the start tab; if several are flagged
                    // the last one wins, and if none is, mRestoreSelectedPanel keeps its earlier
                    // value.
                    if (orderListTabInfo.current == 1) {
                        mRestoreSelectedPanel = i;
                    }

                }


                // type 为 5 时默认选中第五个标签
                if (type == 5) {
                    // Overrides the server flag: with six tabs and the third one flagged current,
                    // index 4 is still selected.
                    mRestoreSelectedPanel = 4;
                }
            }
        }
        // Runs on every setData, including calls that reuse the existing tab list.
        showTabs(mRestoreSelectedPanel);
    }

    @Override
    public boolean isWaitGrabPage() {
        return false;
    }

    @Override
    public void showWaitGrabPage(boolean show) {
    }

    @Override
    protected void showTabIndicator() {
        // Both states use size 16, gray when unselected and red when selected, with 20dp converted
        // to pixels on each side.
        mTabContainer.setTabTextSizes(16, 16);
        mTabContainer.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.lmz_gray_dcdcdc),
                ContextCompat.getColor(mContext, R.color.lmz_red_fa7268));
        mTabContainer.setSelectedIndicatorColor(
                ContextCompat.getColor(mContext, R.color.lmz_red_fa7268));
        mTabContainer.setTabTextLeftPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setTabTextRightPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setOnItemClickListener(this);
        // The same index goes to the tab strip, its page-selected callback and the pager, so strip
        // and page start on the same tab.
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i(TAG, "onResume");
    }

    /**
     * Three bus subscriptions, codes 6 and 53 and the default, all run the same refresh and ignore
     * their payload.
     */
    @Subscribe(code = 6, threadMode = ThreadMode.MAIN)
    public void onRefreshOrderTabs(String str) {
        MLog.i(TAG, "onRefreshOrderTabs");
        refresh();
    }

    @Subscribe(code = 53, threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(OrderDetailInfo orderDetailInfo) {
        MLog.i(TAG, "onRefreshOrder");
        refresh();
    }

    @Subscribe()
    public void refreshCellList(OrderListStatusCallback callback) {
        MLog.i(TAG, "refreshCellList");
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFiltratePopupView != null) {
            mFiltratePopupView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "onDestroy");
        // Instance state is reset before the base class's onDestroy runs.
        resetInstanceState();
        super.onDestroy();
    }

    /**
     * Before setData there is no tab list and nothing happens; tabs that have no data source yet
     * are skipped.
     */
    public void refresh() {
        if (mTabDataList == null) {
            return;
        }
        for (TabData tabData : mTabDataList) {
            if (tabData.dataSource != null) {
                OrderListRequest orderListRequest = (OrderListRequest) tabData.dataSource;
                orderListRequest.pullToRefreshItems();
            }
        }
    }

    @Override
    public void onFiltrateResult(int userTypeResult, int servicePublishResult, int categoryTypeResult) {

        // The fields are updated first so a tab list built or shown later starts from the new
        // filter.
        userType = userTypeResult;
        servicePublish = servicePublishResult;
        categoryType = categoryTypeResult;

        for (TabData tabData : mTabDataList) {

            // A fresh bundle means pages that create their data source later use the new filter,
            // while sources that already exist get the new values and pull to refresh at once.
            Bundle bundle = new Bundle();
            bundle.putInt("userType", userType);
            bundle.putInt("servicePublish", servicePublish);
            bundle.putInt("categoryType", categoryType);
            tabData.param = bundle;
            if (tabData.dataSource instanceof OrderListRequest) {
                OrderListRequest orderListRequest = (OrderListRequest) tabData.dataSource;
                orderListRequest.setParameter(userType, servicePublish, categoryType);
                orderListRequest.pullToRefreshItems();
            }

        }
    }
}
