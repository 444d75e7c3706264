/*
 * Shows a paged, pull-to-refresh list of stores from StoreViewModel, with a city picker, a search
 * entry, and a floating ExpandTabView that holds filter tabs. loadData first hands the fragment's
 * bundle to the view model and checks location permission, and only then loads data. After that it
 * reloads list data directly. Each setData result stores its StoreBlock and the history-shop
 * count. That count then drives the floating tab's visibility in the scroll listener, in
 * updateShowFloatView and in smoothMoveToPosition. Picking a filter rewrites the matching banner
 * entry and reloads the list. Picking a history store goes back and posts a DatingAddress on
 * RxBus. Tab state and filter lists are saved in recordState and read back in restoreState.
 */
package com.cylebex.lanmei.customer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.permission.Permission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.ObserverAdapter;
import com.cylebex.lanmei.customer.adapter.StoreListAdapter;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.common.model.FilterInfo;
import com.cylebex.lanmei.customer.common.model.FilterSign;
import com.cylebex.lanmei.customer.common.model.StoreBlock;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.common.widget.ExpandTabView;
import com.cylebex.lanmei.customer.common.widget.TabViewClickListener;
import com.cylebex.lanmei.customer.event.OnSelectListener;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.StoreCellModel;
import com.cylebex.lanmei.customer.model.StoreRequest;
import com.cylebex.lanmei.customer.view.OnStoreListCallback;
import com.cylebex.lanmei.customer.view.StoreView;
import com.cylebex.lanmei.customer.viewmodel.StoreViewModel;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.lbs.bean.LocationInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.CollectionUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment acts as its own view, divider size provider, item click listener, store-list
 * callback and filter select listener, so the adapter, the divider decoration and ExpandTabView
 * all call back into this one instance.
 */
public class StoreListFragment extends BasePagingListFragment<StoreRequest, StoreView, StoreViewModel> implements StoreView, FlexibleDividerDecoration.SizeProvider, OnItemClickListener<IModel>, OnStoreListCallback, OnSelectListener {
    public static String TAG = "StoreListFragment";
    /**
     * Banner filter list read back in restoreState, where it is used to rebuild the floating tab's
     * data and buttons.
     */
    ArrayList<FilterInfo> filterInfos;
    protected SwipeRefreshLayout mPullRefreshLayout;
    /**
     * Its visibility is recomputed on every scroll from mHistoryShopCount and is saved across
     * recreation as isTabOutViewShow.
     */
    private ExpandTabView floatTabView;// 浮动tab
    /**
     * Null after recreation, because only the arguments survive; loadData falls back to
     * getArguments().
     */
    private Bundle mBundle;
    private RelativeLayout mDataLayout;
    private TextView mTvCityBtn;
    private WheelDialogFragment mWheelDialog;
    private View mStoreSearchLayout;
    /**
     * True until the first setData, which forces the history count, the scroll reset and the tab
     * setup even without a pull-to-refresh.
     */
    private boolean isInitFirst = true;
    /**
     * Flag restored from saved state; setData shows the floating tab once and then clears it.
     */
    private boolean isTabOutViewShow;
    /**
     * When above zero, the code treats adapter position 0 as the history block: the floating tab
     * hides while that row is the first visible one, and smoothMoveToPosition aligns row 1 instead
     * of row 0.
     */
    private int mHistoryShopCount;//历史店铺个数
    private ConfirmDialog mLimitedDialog;
    /**
     * Set from setData or from saved state; updateShowFloatView dereferences it, so it must be
     * non-null before that call.
     */
    private StoreBlock mStoreBlock = null;

    /**
     * The bundle is kept in a field and in the arguments (read again after recreation) and read by
     * initIntentData on the first loadData.
     */
    public static StoreListFragment newInstance(Bundle bundle) {
        StoreListFragment fragment = new StoreListFragment();
        fragment.mBundle = bundle;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("约会地点");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected StoreRequest getList() {
        return new StoreRequest();
    }

    @Override
    protected StoreViewModel createViewModel() {
        return new StoreViewModel();
    }

    @Override
    protected void addItemDecoration() {
        // showLastDivider also draws a divider below the final row; the width of every divider
        // comes from dividerSize.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color._black92)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every position gets the same width, read from resources on each call.
        return mContext.getResources().getDimensionPixelSize(R.dimen.line_divider_width);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i("onViewCreated");
        mTvCityBtn = view.findViewById(R.id.tv_city);
        mStoreSearchLayout = view.findViewById(R.id.store_search_layout);

        floatTabView = view.findViewById(R.id.floatTabView);

        // A saved StoreBlock lets the floating tab be rebuilt with its banner filters before any
        // new data arrives.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("StoreBlock") != null) {
                MLog.i(TAG, "恢复按钮绑定的一些数据");
                mStoreBlock = savedInstanceState.getParcelable("StoreBlock");
                updateShowFloatView();
            }
        }

        // Tapping a tab opens that tab's filter popup, anchored to its layout.
        floatTabView.setTabListener(new TabViewClickListener() {
            @Override
            public void onClickTab(RelativeLayout relativeLayout, FilterSign filterSign) {
                floatTabView.popShow(relativeLayout, filterSign);
            }
        });

        mDataLayout = view.findViewById(R.id.fl_data_list);

        mPullRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setColorSchemeResources(R.color.bolo_red, R.color.bolo_green);
            mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // Reloads the list from the first page and hides the spinner after 200 ms.
                    if (viewModel.isDataReady()) {
                        viewModel.loadListData(true);
                    } else {
                        loadData();
                    }
                    // The spinner is hidden on a fixed delay, not when the request finishes; the
                    // null check covers a view destroyed within those 200 ms.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPullRefreshLayout != null) {
                                mPullRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 200);
                }
            });
        }

        onClickSearch(view.findViewById(R.id.fl_search));

        onClickCity();
        // Both callbacks apply the same rule. With history rows present, the floating tab shows
        // only once the first visible position is at least 1; with no history it always shows.
        // Example: count 3 and first visible 0 gives GONE, while first visible 2 gives VISIBLE.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int currentState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentState = newState;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Requires the base class's mLayoutManager to be a LinearLayoutManager; any
                    // other type throws ClassCastException here and in onScrolled.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    MLog.i(TAG, "onScrollStateChanged firstVisibleItemPosition: " + firstVisibleItemPosition);
                    MLog.i(TAG, "onScrollStateChanged mHistoryShopCount: " + mHistoryShopCount);
                    if (mHistoryShopCount > 0) {
                        if (firstVisibleItemPosition >= 1) {
                            floatTabView.setVisibility(View.VISIBLE);
                        } else {
                            floatTabView.setVisibility(View.GONE);
                        }
                    } else {
                        floatTabView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The local variable shadows the field, which is why the outer-class reference is
                // written out.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) StoreListFragment.this.mLayoutManager;
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                MLog.i(TAG, "onScrolled firstVisibleItemPosition: " + firstVisibleItemPosition);
                MLog.i(TAG, "onScrolled mHistoryShopCount: " + mHistoryShopCount);

                if (mHistoryShopCount > 0) {
                    if (firstVisibleItemPosition >= 1) {
                        floatTabView.setVisibility(View.VISIBLE);
                    } else {
                        floatTabView.setVisibility(View.GONE);
                    }
                } else {
                    floatTabView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void onClickCity() {
        // A tap opens the city wheel, or closes it if it is already showing; see showCityWheel.
        RxView.clicks(mTvCityBtn, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCityWheel();
            }
        });
    }

    private void onClickSearch(View view) {
        RxView.clicks(view, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Carries the view model's current city, location, category and source page, plus
                // the matched history stores, to the history screen.
                Bundle bundle = new Bundle();
                bundle.putString("choose_city_name", viewModel.getChosenCity());
                bundle.putParcelable("location_info", viewModel.getLocationInfo());
                bundle.putParcelable("category_data", viewModel.categoryInfo);
                bundle.putInt("page_from", viewModel.pageFrom);//来源页面
                bundle.putParcelableArrayList("filter_history_list", getHistoryById());//传递历史店铺
                Navigator.goToStoreHistory(bundle);
            }
        });
    }

    //按历史店铺id取出已选过的店铺
    private ArrayList<StoreInfo> getHistoryById() {
        ArrayList<StoreInfo> historyInfosList = new ArrayList<>();
        // Returns an empty list when the list has no history ids or when nothing is stored in
        // AppConfig.chooseStoreList.
        if (!TextUtils.isEmpty(mList.historyShopIdStr)) {
            if (TextUtils.isEmpty(AppConfig.chooseStoreList.get())) {
                return historyInfosList;
            }
            // historyShopIdStr is split on commas and each id is matched against the stored list.
            // The result follows the id order, unknown ids are skipped, and an id matching two
            // stored entries adds both. Example: ids "7,3" with stored [3,7] gives [7,3].
            String[] ids = mList.historyShopIdStr.split(",");
            // Gson throws JsonSyntaxException if the stored string is not a JSON array of
            // StoreInfo.
            ArrayList<StoreInfo> chooseStoreList = new Gson().fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
            }.getType());
            for (String id : ids) {
                for (StoreInfo storeInfo : chooseStoreList) {
                    if (TextUtils.equals(storeInfo.shopId, id)) {
                        historyInfosList.add(storeInfo);
                    }
                }
            }
        }
        return historyInfosList;
    }

    @Override
    protected BaseListAdapter createAdapter(StoreRequest list) {
        // The adapter receives this fragment, which implements OnStoreListCallback among its other
        // interfaces.
        return new StoreListAdapter(list, this);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // The base listeners are set first; this fragment then takes item clicks, handled in
        // onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        MLog.i("loadData");
        // Once the view model holds data, loads only call loadListData with false, whereas
        // pull-to-refresh, a city change and a filter change pass true.
        if (viewModel.isDataReady()) {
            viewModel.loadListData(false);
        } else {
            // Fallback for a recreated fragment whose field was lost but whose arguments were
            // restored.
            if (mBundle == null) {
                mBundle = getArguments();
            }
            // Bundle data is applied before the first load, whether or not location permission is
            // held.
            viewModel.initIntentData(mBundle);
            // With location permission the view model loads at once; otherwise the check is handed
            // to StoreListFragmentPermissionsDispatcher, and the result returns through
            // onRequestPermissionsResult.
            if (XPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
                viewModel.loadData();
            } else {
                StoreListFragmentPermissionsDispatcher.onLocationNeedsPermissionWithPermissionCheck(this);
            }
        }
    }

    @Override
    public void setData(StoreRequest request) {
        super.setData(request);

        if (!viewModel.isDataReady()) {// 未成功加载数据
            showEmptyMessage(mDataLayout, R.drawable.blank_page_qiangdan, "未找到合适店铺");
        } else {
            hideEmptyView();
            mStoreSearchLayout.setVisibility(View.VISIBLE);

            updateCityShow(viewModel.cityList, viewModel.getChosenCity());
            mTvCityBtn.setText(viewModel.getChosenCity());
        }
        MLog.i(TAG, "isInitFirst: " + isInitFirst);
        MLog.i(TAG, "mList.isPullToRefresh(): " + mList.isPullToRefresh());
        // Any exception in this block, such as a null StoreBlock from the request, is printed and
        // skipped, so the empty-state handling above still takes effect.
        try {
            mStoreBlock = request.getStoreBlock();
            // initHistory receives history_shop even when it is null.
            viewModel.initHistory(mStoreBlock.history_shop);
            // The history count and the scroll reset are redone only on the first result or a
            // pull-to-refresh, so other loads keep the current position and count.
            if (mList.isPullToRefresh() || isInitFirst) {
                isInitFirst = false;
                if (mStoreBlock.history_shop != null) {
                    mHistoryShopCount = mStoreBlock.history_shop.size();
                } else {
                    mHistoryShopCount = 0;
                }
                MLog.i(TAG, "mHistoryShopCount: " + mHistoryShopCount);
                // Returning to the top brings the history block back into view, which matches the
                // GONE state that updateShowFloatView sets when the count is above zero.
                mRecyclerView.scrollToPosition(0);
                updateShowFloatView();
            }

            // A tab that was visible before recreation is shown again once, and then the flag is
            // cleared.
            if (isTabOutViewShow) {
                isTabOutViewShow = false;
                floatTabView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //是否展示历史店铺和过滤按钮
    public void updateShowFloatView() {
        // GONE when history rows exist, and the scroll listener shows it again past position 0.
        // Throws NullPointerException if mStoreBlock has not been set.
        floatTabView.setVisibility(mHistoryShopCount > 0 ? View.GONE : View.VISIBLE);
        floatTabView.initFilterData(this, mStoreBlock.banner);
    }

    @Override
    public void updateCityShow(ArrayList<String> cityList, String chosenCity) {
        // A null or empty city list hides the button; a single city drops the triangle, since
        // there is nothing to switch to.
        if (CollectionUtils.isEmpty(cityList)) {
            mTvCityBtn.setVisibility(View.GONE);
        } else {
            mTvCityBtn.setVisibility(View.VISIBLE);
            mTvCityBtn.setText(chosenCity);
            if (cityList.size() == 1) {
                mTvCityBtn.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.triangle);
                // setCompoundDrawables draws only with explicit bounds, so the bounds are set to
                // the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvCityBtn.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private void showCityWheel() {
        // Works as a toggle: a visible wheel is dismissed; otherwise a new one is built from the
        // current city list, with the button's text preselected.
        if (mWheelDialog != null && mWheelDialog.getDialog() != null && mWheelDialog.getDialog().isShowing()) {
            mWheelDialog.dismiss();
        } else {
            mWheelDialog = WheelDialogFragment.createInstance(viewModel.cityList, "", mTvCityBtn.getText().toString());
            mWheelDialog.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onItemSelected(Object object) {
                    String value = (String) object;
                    // Choosing a city updates the view model and reloads with the refresh flag
                    // set.
                    viewModel.chooseCityCompleted(value);
                    viewModel.loadListData(true);
                }

                @Override
                public void onCanceled() {

                }
            });
            mWheelDialog.show(getChildFragmentManager(), "WheelDialogFragment");
        }
    }

    @Override
    public void locationNotList() {
        // Confirming this notice dismisses it and leads straight to the city wheel, so another
        // city can be chosen.
        new ConfirmDialog(mContext).setMessage("你当前定位城市并未开放")
                .setLeftTitle("我知道了")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        showCityWheel();
                    }
                }).show();
    }

    @Override
    public void onItemClick(View view, IModel iModel, int position) {
        // Only store cells open the detail page; any other model type is ignored.
        if (iModel instanceof StoreCellModel) {
            StoreInfo storeInfo = ((StoreCellModel) iModel).getData();
            Navigator.goToStoreDetail(storeInfo.shopId, viewModel.pageFrom, viewModel.getChosenCity());
        }
    }

    /**
     * Builds the address posted back from onHistoryClicked. longLat is written as longitude then
     * latitude, and only when both are non-empty; for example longitude 121.4 and latitude 31.2
     * give "121.4,31.2".
     */
    public DatingAddress getReleaseAddress(StoreInfo storeInfo) {
        DatingAddress releaseAddress = new DatingAddress();
        releaseAddress.address = storeInfo.address;
        releaseAddress.gymFrom = 1;
        releaseAddress.gymId = storeInfo.shopId;
        releaseAddress.gymName = storeInfo.shopName;
        releaseAddress.cityName = viewModel.getChosenCity();
        if (!TextUtils.isEmpty(storeInfo.longitude) && !TextUtils.isEmpty(storeInfo.latitude)) {// 有经纬度
            releaseAddress.longLat = storeInfo.longitude + "," + storeInfo.latitude;
        }
        return releaseAddress;
    }

    // ================ 顶部Tab筛选 ================

    @Override
    public void setFilterPostData(HashMap<String, String> postData) {
        // After the filter params are stored, the list reloads with the refresh flag and shows
        // loading. When history rows exist, the list is also returned to the top.
        viewModel.setFilterPostData(postData);
        viewModel.loadListData(true);
        showLoading(false);
        if (mStoreBlock != null && mStoreBlock.history_shop != null && mStoreBlock.history_shop.size() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void smoothMoveToPosition(final int mPos) {
        // After 100 ms, scrolls so the first store row reaches the top: position 0 without
        // history, position 1 with it. Example: with history, row 1 at top 240 px scrolls the list
        // by 240. If that row is not laid out, nothing scrolls.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    View firstVisitHistory = null;
                    if (mRecyclerView != null) {
                        if (mHistoryShopCount == 0) {
                            RecyclerView.ViewHolder firstHolder = mRecyclerView.findViewHolderForLayoutPosition(0);
                            if (firstHolder != null) {
                                firstVisitHistory = firstHolder.itemView;
                            }
                        } else {
                            RecyclerView.ViewHolder secondHolder = mRecyclerView.findViewHolderForLayoutPosition(1);
                            if (secondHolder != null) {
                                firstVisitHistory = secondHolder.itemView;
                            }
                        }
                    }

                    int moveLength = 0;
                    if (firstVisitHistory != null) {
                        moveLength = firstVisitHistory.getTop();
                        // A negative top is clamped to 0, so the list never scrolls backwards
                        // here.
                        if (moveLength < 0) {
                            moveLength = 0;
                        }
                    }
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollBy(0, moveLength);
                    }
                    // The popup opens in a second delayed step, after the scroll has been applied.
                    showFilter(mPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    private void showFilter(final int mPos) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (floatTabView.getVisibility() == View.VISIBLE) {
                    MLog.i(TAG, "floatTabView 可见");
                } else {
                    MLog.i(TAG, "floatTabView 不可见");
                }
                // A position outside the tab layouts is ignored; the log lines above only record
                // whether the tab was visible.
                if (mPos < floatTabView.mToggleLayouts.size()) {
                    floatTabView.mToggleLayouts.get(mPos).performClick();
                }
            }
        }, 100);
    }

    @Override
    public void onHistoryClicked(StoreInfo storeInfo) {
        // Leaves this screen first, then posts the chosen store as a DatingAddress. The RxBus
        // event code depends on pageFrom: 4 gives 7, 8 gives 54, 3 gives 1048, 1057 gives 1057,
        // and any other value gives 2.
        Navigator.goBack();
        if (viewModel.pageFrom == 4) {
            RxBus.get().post(7, getReleaseAddress(storeInfo));
        } else if (viewModel.pageFrom == 8) {
            RxBus.get().post(54, getReleaseAddress(storeInfo));
        } else if (viewModel.pageFrom == 3) {
            RxBus.get().post(1048, getReleaseAddress(storeInfo));
        } else if (viewModel.pageFrom == 1057) {
            RxBus.get().post(1057, getReleaseAddress(storeInfo));
        } else {
            RxBus.get().post(2, getReleaseAddress(storeInfo));
        }
    }

    @Override
    public void getValue(FilterSign filterSign) {
        MLog.i(TAG, "filterSign.toString(): " + filterSign.toString());
        // Closes the popup, then copies the selected title and post data into the banner entry at
        // toggleIndex, so the banner saved in recordState keeps the choice. An index outside
        // mList.banner throws IndexOutOfBoundsException.
        floatTabView.onPressBack();
        int mPos = filterSign.toggleIndex;
        floatTabView.setTitle(filterSign, mPos);
        mList.banner.get(mPos).up_name = filterSign.title;
        mList.banner.get(mPos).name = filterSign.title;
        mList.banner.get(mPos).current = filterSign.postData;
        // The params map handed back by updateParams goes to setFilterPostData, which triggers the
        // reload.
        floatTabView.updateParams(filterSign, new ObserverAdapter<HashMap<String, String>>() {
            @Override
            public void onNext(HashMap<String, String> postData) {
                setFilterPostData(postData);
            }
        });
    }

    @Override
    public void onClick(View view, IModel iModel, int dataIndex, int itemType) {

    }

    @Override
    public void onDestroyView() {
        MLog.i("========= onDestroyView()=================");
        super.onDestroyView();
    }

    @Override
    protected void recordState(Bundle outState) {
        // Saves the history count, the floating tab's visibility and both filter lists;
        // restoreState reads them back under the same keys.
        super.recordState(outState);
        outState.putInt("mHistoryShopCount", mHistoryShopCount);
        outState.putBoolean("isTabOutViewShow", floatTabView.getVisibility() == View.VISIBLE);
        outState.putParcelableArrayList("filterInfos", mList.banner);
        outState.putParcelableArrayList("filterSigns", floatTabView.filterSigns);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        mHistoryShopCount = savedState.getInt("mHistoryShopCount");
        isTabOutViewShow = savedState.getBoolean("isTabOutViewShow");
        filterInfos = savedState.getParcelableArrayList("filterInfos");
        // initFilterData runs first, then filterSigns is restored, then the buttons are rebuilt.
        // When filterInfos is null, filterSigns is still overwritten, but no rebuild happens.
        if (filterInfos != null) {
            floatTabView.initFilterData(this, filterInfos);
        }
        floatTabView.filterSigns = savedState.getParcelableArrayList("filterSigns");
        if (filterInfos != null) {
            floatTabView.reInitFilterButtons();
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open filter popup takes the back press and closes instead of the page.
        if (floatTabView.isShowingPopu()) {
            floatTabView.onPressBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i("========= onDestroy()=================");
        // Dismisses the location dialog when the fragment is destroyed, and clears the reference.
        if (mLimitedDialog != null) {
            mLimitedDialog.dismiss();
            mLimitedDialog = null;
        }
    }

    /**
     * A negative offset becomes a top margin of the same size; any other offset gives 0. Layout is
     * requested only when the margin changes, for example -30 gives margin 30 and 12 gives 0.
     * Nothing happens when the fragment has no activity.
     */
    public void movePingView(int offSet) {
        if (getActivity() == null) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatTabView.getLayoutParams();

        int margin = 0;
        if (offSet < 0) {
            margin = 0 - offSet;
        }

        if (params.topMargin != margin) {
            params.topMargin = margin;
            floatTabView.requestLayout();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_list;
    }

    /**
     * Asks the view model for the location; the null check covers a call that arrives before the
     * view model exists.
     */
    void onLocationNeedsPermission() {
        MLog.i("onLocationNeedsPermission");
        if (viewModel != null) {
            viewModel.getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go through the base class first, then to the dispatcher with the request code
        // and grant results.
        StoreListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denial leads to the same dialog as never-ask-again; confirming it opens the city wheel for a
     * manual choice.
     */
    void onLocationPermissionDenied() {
        MLog.i("onLocationPermissionDenied");
        showLBSLimitedDialog();
    }

    void onLocationNeverAskAgain() {
        MLog.i("onLocationNeverAskAgain");
        showLBSLimitedDialog();
    }

    private void showLBSLimitedDialog() {
        // Replaces any earlier dialog reference, so onDestroy dismisses only the latest one.
        mLimitedDialog = new ConfirmDialog(mContext);
        mLimitedDialog.setMessage("检测到您未开启定位服务，建议开启");
        mLimitedDialog.setLeftTitle("好的");
        mLimitedDialog.onlyShowOK();
        mLimitedDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                showCityWheel();
            }
        });
        mLimitedDialog.show();
    }

    @Override
    public void locationError(LocationInfo locationInfo) {

    }

}
