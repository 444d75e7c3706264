/*
 * Lists stores for a search page, backed by a single BaseListRequest, mStores. With no keyword it
 * fills mStores by hand with the stores passed in as history, under a title row. With a keyword it
 * calls loadItems, which asks the server for stores in the given city, near the passed location
 * when it has one and within the passed category when one is set. The adapter reads from mStores
 * and redraws on notifyDataSetChanged. The list-changed listener closes the progress dialog and
 * then either refreshes the list or shows the error, and it is detached in onDestroy. Tapping a
 * row whose model is a StoreCellModel opens the detail page with the city and page origin.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.common.model.StoreBlock;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.StoreCellModel;
import com.cylebex.lanmei.customer.model.StoreEmptyCellModel;
import com.cylebex.lanmei.customer.model.StoreHistoryCellModel;
import com.cylebex.lanmei.customer.viewmodel.StoreHistoryTitleModel;
import com.cylebex.lanmei.lbs.bean.LocationInfo;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

/**
 * Store search of the store list: shows the stores chosen before ("filter_history_list") until a
 * word is searched in the city ("choose_city_name"). A store opens its detail, where choosing it
 * also closes this page ("is_search").
 */
public class StoreHistoryListFragment extends BasePageFragment {

    private static final String SEARCH_URL = "https://mapi.dating.example/shop/search";

    /**
     * Search inputs copied from the arguments; each is null, or 0 for mPageFrom, when the bundle
     * lacks its key.
     */
    private String mCity;
    private LocationInfo mLocationInfo;
    private CategoryInfo mCategoryInfo;
    /**
     * Passed on unchanged to the detail page.
     */
    private int mPageFrom;
    private ArrayList<StoreInfo> mHistory;
    /**
     * The current search word. Null or empty means history mode, and makeRequest reads it again on
     * every load.
     */
    private String mKeyword;
    private BaseListAdapter<BaseListRequest<StoreBlock, IModel>> mAdapter;

    /**
     * One request object serves both modes, so showHistory must clear it before adding the history
     * rows, or they would be appended after earlier search results.
     */
    private final BaseListRequest<StoreBlock, IModel> mStores = new BaseListRequest<StoreBlock, IModel>() {
        @Override
        public String getUrl() {
            return SEARCH_URL;
        }

        @Override
        protected IRequest makeRequest(String url) {
            // Coordinates are sent only when a location exists and its errorCode is 0; otherwise
            // latitude and longitude both go as null.
            boolean located = mLocationInfo != null && mLocationInfo.errorCode == 0;
            return Apis.getStoreSearch(url, located ? String.valueOf(mLocationInfo.latitude) : null,
                    located ? String.valueOf(mLocationInfo.longitude) : null, 1, mCity, mKeyword,
                    mCategoryInfo != null ? String.valueOf(mCategoryInfo.category_id) : null, this);
        }

        @Override
        protected List<IModel> getItemsFromResponse(StoreBlock response) {
            List<IModel> items = new ArrayList<>();
            // A null or empty shop_list yields one empty-state row, so a search that finds nothing
            // still shows a row rather than a blank list.
            if (response.shop_list == null || response.shop_list.isEmpty()) {
                items.add(new StoreEmptyCellModel());
            } else {
                for (StoreInfo info : response.shop_list) {
                    items.add(new StoreCellModel(info));
                }
            }
            return items;
        }
    };

    /**
     * Sets the fields right away and also stores the bundle as arguments, so onActivityCreated can
     * read the values again after the system recreates the fragment and these direct field writes
     * are lost. A null bundle leaves every field unset.
     */
    public static StoreHistoryListFragment newInstance(Bundle bundle) {
        StoreHistoryListFragment fragment = new StoreHistoryListFragment();
        if (bundle != null) {
            fragment.mCity = bundle.getString("choose_city_name");
            fragment.mLocationInfo = bundle.getParcelable("location_info");
            fragment.mCategoryInfo = bundle.getParcelable("category_data");
            fragment.mPageFrom = bundle.getInt("page_from");
            fragment.mHistory = bundle.getParcelableArrayList("filter_history_list");
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.customer_store_search;
    }

    @Override
    public void rebindActionBar() {
        // Skipped when no host is attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.customer_search_store));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-reads the same keys as newInstance, which is what restores the fields after
        // recreation.
        Bundle args = getArguments();
        if (args != null) {
            mCity = args.getString("choose_city_name");
            mLocationInfo = args.getParcelable("location_info");
            mCategoryInfo = args.getParcelable("category_data");
            mPageFrom = args.getInt("page_from");
            mHistory = args.getParcelableArrayList("filter_history_list");
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseListAdapter<>(mStores);
        // Only StoreCellModel rows open the detail page; taps on any other row model fall through
        // and do nothing.
        mAdapter.setOnItemClickListener((view, item, position) -> {
            if (item instanceof StoreCellModel) {
                openDetail(((StoreCellModel) item).getData());
            }
        });
        recyclerView.setAdapter(mAdapter);
        mStores.setOnListChangedListener(new BaseListRequest.OnListChangedListener() {
            @Override
            public void onDataChanged() {
                // Also closes the dialog that search opened, whether the load succeeds or fails.
                dismissProgressDialog();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataError(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
        final EditText search = findViewById(R.id.et_search);
        // Returning false lets the keyboard's default action handling still run after the search
        // starts.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(search.getText().toString().trim());
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(search.getText().toString().trim()));
        // mKeyword and mStores outlive the view, so when the view is rebuilt after a search the
        // old results are redrawn instead of being replaced by the history.
        if (TextUtils.isEmpty(mKeyword)) {
            showHistory();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callers pass trimmed text, so input that is blank or only spaces returns to the history
     * instead of calling the server.
     */
    private void search(String keyword) {
        hideSoftKeyboard();
        mKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            showHistory();
            return;
        }
        showProgressDialog();
        mStores.loadItems();
    }

    private void showHistory() {
        // When there is no history the list ends up empty, with no empty-state row.
        mStores.clearAll();
        if (mHistory != null && !mHistory.isEmpty()) {
            List<IModel> items = new ArrayList<>();
            // The title row goes first, followed by one row per stored store in the order given.
            items.add(new StoreHistoryTitleModel(getString(R.string.customer_store_history)));
            for (StoreInfo info : mHistory) {
                items.add(new StoreHistoryCellModel(info));
            }
            mStores.addAll(items);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the host activity is a MainActivity.
     */
    private void openDetail(StoreInfo info) {
        Bundle params = new Bundle();
        params.putString("shop_id", info.shopId);
        params.putInt("page_from", mPageFrom);
        params.putString("choose_city_name", mCity);
        params.putBoolean("is_search", true);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openPage("store_detail", null, params);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the listener so that a load finishing after destroy does not touch the dialog
        // or the adapter.
        mStores.setOnListChangedListener(null);
        super.onDestroy();
    }
}
