/*
 * Lists stores near the user from the dianping endpoint, paged by scrolling and narrowed by area
 * and sort filters, and hands a chosen store back to the chat over RxBus. load asks for one page,
 * and every call raises mGeneration so that only the newest request's answer or error is applied.
 * An answer for page 1 replaces the list and rebuilds the filter options, while later pages are
 * appended. mFilter is shared by all requests, so a filter pick applies to every later page until
 * the next pick. load reads mLocation, so the location is taken before the first load.
 */
package com.cylebex.lanmei.chat.sendstore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.sendstore.model.HotShopsEntity;
import com.cylebex.lanmei.chat.sendstore.model.Sign;
import com.cylebex.lanmei.chat.sendstore.widget.OnSelectListener;
import com.cylebex.lanmei.chat.sendstore.widget.ViewL;
import com.cylebex.lanmei.chat.sendstore.widget.ViewR;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.viewmodel.StoreViewModel;
import com.cylebex.lanmei.lbs.bean.LocationInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.ApiUrls;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores near the user to send into a chat (page "send_store"), page by page, narrowed by area
 * and sorted. A tap sends the store card (RxBus 2007), "Location" sends its place (2008); both go
 * back to the chat.
 */
public class ShopDetailEntityListFragment extends BasePageFragment implements ResponseListener<HotShopsEntity> {

    /**
     * The same URL is passed for every page; the page and filters travel as separate arguments.
     */
    private static final String URL = "https://mapi.dating.example/" + ApiUrls.GET_DIANPING;

    /**
     * Backing list of mAdapter, which keeps a reference to it, so it is changed in place and
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<StoreInfo> mStores = new ArrayList<>();
    /**
     * Filters keyed region and sort; a key once set stays for all later loads and is replaced only
     * by a new pick.
     */
    private final HashMap<String, String> mFilter = new HashMap<>();
    private ArrayAdapter<StoreInfo> mAdapter;
    private TextView mAreaTab;
    private TextView mSortTab;
    private TextView mEmpty;
    private View mFilterPanel;
    private ViewL mAreaView;
    private ViewR mSortView;
    /**
     * Sent only when its errorCode is 0; otherwise requests go without a location.
     */
    private LocationInfo mLocation;
    /**
     * Page of the last applied answer, set on response and not on request, so after a failed next
     * page the next scroll asks for the same page again.
     */
    private int mPage;
    /**
     * True while a request is out, so onScroll does not start a second one; cleared on answer or
     * error.
     */
    private boolean mLoading;
    /**
     * From has_more of the last answer; it is false until the first answer, which blocks scroll
     * loads before then.
     */
    private boolean mHasMore;
    /**
     * Counts started loads. Example: a scroll asks for page 3 with generation 4, then a sort pick
     * asks for page 1 with generation 5; when page 3 arrives, 4 no longer equals 5, so it is
     * dropped.
     */
    private int mGeneration;

    public static ShopDetailEntityListFragment newInstance() {
        return new ShopDetailEntityListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.chat_send_store;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.send_store_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAreaTab = findViewById(R.id.tv_filter_area);
        mSortTab = findViewById(R.id.tv_filter_sort);
        mEmpty = findViewById(R.id.tv_empty);
        mFilterPanel = findViewById(R.id.fl_filter);
        mAreaView = findViewById(R.id.view_area);
        mSortView = findViewById(R.id.view_sort);
        mAreaView.buildSign(getString(R.string.send_store_area));
        mSortView.buildSign(getString(R.string.send_store_sort), 1);

        mAreaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(mAreaView);
            }
        });
        mSortTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(mSortView);
            }
        });
        // A tap on the filter backdrop closes whichever panel is open.
        mFilterPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(null);
            }
        });
        mAreaView.setOnSelectListener(new OnSelectListener() {
            @Override
            public void getValue(Sign sign) {
                mAreaTab.setText(sign.mTitle);
                // Area keeps the picked title itself, while sort keeps the value mSortView maps
                // the title to; both then reload from page 1 so the list matches the new filter.
                mFilter.put("region", sign.mTitle);
                showFilter(null);
                load(1);
            }
        });
        mSortView.setOnSelectListener(new OnSelectListener() {
            @Override
            public void getValue(Sign sign) {
                mSortTab.setText(sign.mTitle);
                mFilter.put("sort", mSortView.getValue(sign.mTitle));
                showFilter(null);
                load(1);
            }
        });

        ListView list = findViewById(R.id.lv_stores);
        mAdapter = new ArrayAdapter<StoreInfo>(mContext, 0, mStores) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.chat_store_item, parent, false);
                bindStore(row, getItem(position));
                return row;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Asks for the next page once the last row is visible; total > 0 skips the calls
                // made while the list is still empty, and mLoading stops repeat requests while a
                // load is out.
                if (mHasMore && !mLoading && total > 0 && first + visible >= total) {
                    load(mPage + 1);
                }
            }
        });
        // Taken before the first load because load reads mLocation.errorCode.
        mLocation = StoreViewModel.locate(mContext);
        load(1);
    }

    private void bindStore(View row, final StoreInfo store) {
        // Rows are recycled, so the listeners below are set again on each bind to act on this
        // row's store, not on the store the row showed before.
        Phoenix.with((SimpleDraweeView) row.findViewById(R.id.sdv_store)).load(store.photoUrl);
        ((TextView) row.findViewById(R.id.tv_store_name)).setText(store.shopName);
        ((TextView) row.findViewById(R.id.tv_store_addr)).setText(store.address);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(2007, store);
            }
        });
        row.findViewById(R.id.tv_store_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(2008, store);
            }
        });
    }

    /**
     * Posts the store under the given code, then leaves this page; whatever listens on RxBus for
     * that code receives the store.
     */
    private void send(int code, StoreInfo store) {
        RxBus.get().post(code, store);
        Navigator.goBack();
    }

    /**
     * Shows one filter panel (null: none).
     */
    private void showFilter(View panel) {
        // At most one panel is visible, and the backdrop shows only with it. Example:
        // showFilter(mSortView) hides the area panel, shows the sort panel and the backdrop, then
        // calls show on the sort panel with its current sign.
        mAreaView.setVisibility(panel == mAreaView ? View.VISIBLE : View.GONE);
        mSortView.setVisibility(panel == mSortView ? View.VISIBLE : View.GONE);
        mFilterPanel.setVisibility(panel != null ? View.VISIBLE : View.GONE);
        if (panel == mAreaView) {
            mAreaView.show(mAreaView.getSign());
        } else if (panel == mSortView) {
            mSortView.show(mSortView.getSign());
        }
    }

    private void load(final int page) {
        mLoading = true;
        // Captured by the callbacks below to tell whether a newer load has started since this one.
        final int generation = ++mGeneration;
        // When locating failed (errorCode not 0), null is sent, so the server is asked without a
        // position.
        Apis.getDianPingList(URL, mLocation.errorCode == 0 ? mLocation : null, page, "", 0, mFilter,
                new ResponseListener<HotShopsEntity>() {
                    @Override
                    public void onResponse(HotShopsEntity response) {
                        // mPage is set only for the newest request, and before onResponse, which
                        // reads it to choose between replacing and appending.
                        if (generation == mGeneration) {
                            mPage = page;
                            ShopDetailEntityListFragment.this.onResponse(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        // Errors of superseded requests are dropped, like their answers.
                        if (generation == mGeneration) {
                            ShopDetailEntityListFragment.this.onErrorResponse(error);
                        }
                    }
                });
    }

    @Override
    public void onResponse(HotShopsEntity response) {
        // Cleared before the view check, so an answer that arrives late still unblocks later
        // loads.
        mLoading = false;
        // The answer can arrive after the view is destroyed; no view is touched then.
        if (getView() == null) {
            return;
        }
        // Page 1 starts a fresh list: old stores are removed and the area and sort options are
        // rebuilt from this answer, while options missing from it keep their previous lists.
        if (mPage == 1) {
            mStores.clear();
            if (response.regions != null) {
                mAreaView.buildList(response.regions);
            }
            if (response.sorts != null) {
                mSortView.buildList(response.sorts);
            }
        }
        if (response.list != null) {
            mStores.addAll(response.list);
        }
        // Any has_more other than 1 stops scroll paging until the next page-1 load.
        mHasMore = response.has_more == 1;
        mAdapter.notifyDataSetChanged();
        // The empty note shows only when no store is listed after this answer.
        mEmpty.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(Exception error) {
        // Clears the loading flag so the next scroll can retry; the list stays as it was.
        mLoading = false;
        showBannerTips(error.getMessage());
    }
}
