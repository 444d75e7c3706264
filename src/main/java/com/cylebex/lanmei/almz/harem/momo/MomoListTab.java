/*
 * Shows one tab's paged coach list in a RecyclerView, with an error overlay that covers the list
 * when loading fails. It creates the MomoListViewModel and a MomoListAdapter that calls back into
 * this class for row clicks. It also supplies divider sizes for the list decoration. setData shows
 * or hides the overlay based on the request's error and pull-to-refresh state. The retry button
 * switches the overlay to its loading view and, after a short delay, asks the view model to load
 * again.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.ui.tab.BasePagingListTab;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.Utils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MomoListTab extends BasePagingListTab<MomoListRequest, MomoListView, MomoListViewModel>
        implements MomoListView, OnItemClickListener<CoachUserInfo>, FlexibleDividerDecoration.SizeProvider {

    /**
     * This container holds the loading and network-error views. All three start hidden in
     * onViewCreated.
     */
    private FrameLayout mLlErrorLayout;
    private LinearLayout llLoading;
    private LinearLayout llNetworkError;
    private TextView retryButton;

    public MomoListTab(Context context, TabData mTabData) {
        super(context, mTabData);
    }

    @Override
    protected MomoListViewModel createViewModel() {
        return new MomoListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(MomoListRequest dataSource) {
        return new MomoListAdapter(dataSource, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_momo_tab_layout;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        mLlErrorLayout = findViewById(R.id.fl_footer_error);
        // Swallow clicks so they don't reach the list beneath the error overlay
        mLlErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llNetworkError  = mLlErrorLayout.findViewById(R.id.ll_network_error);
        llLoading = mLlErrorLayout.findViewById(R.id.ll_loading);
        retryButton = mLlErrorLayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view swaps to loading first so the user gets feedback before the delayed
                // retry.
                llLoading.setVisibility(View.VISIBLE);
                llNetworkError.setVisibility(View.GONE);

                // The retry runs 300 ms later. The null check covers a view model that is absent
                // by then.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewModel != null) {
                            viewModel.retryLoadingItems();
                        }
                    }
                }, 300);
            }
        });

        // The overlay and both its children stay hidden until setData reports an error.
        mLlErrorLayout.setVisibility(View.GONE);
        llNetworkError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void setData(MomoListRequest data) {
        super.setData(data);

        // An error during pull-to-refresh leaves the overlay as it was, and only other failed
        // loads show the network-error view. Any non-error state hides the whole overlay,
        // including a loading view left by retry.
        if (data.inErrorState()) {
            if (!data.isPullToRefresh()) {
                mLlErrorLayout.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                llNetworkError.setVisibility(View.VISIBLE);
            }
        } else {
            mLlErrorLayout.setVisibility(View.GONE);
            llNetworkError.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addItemDecoration() {
        // Dividers are inset 93dp on the left and 30dp on the right, and one is also drawn after
        // the last row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .margin(DensityUtil.dipToPixels(mRecyclerView.getContext(), 93),
                        DensityUtil.dipToPixels(mRecyclerView.getContext(), 30))
                .colorResId(R.color.grey_f6f6f6_background)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every divider has the same thickness regardless of position.
        return mContext.getResources().getDimensionPixelSize(R.dimen.lmz_line_divider_width);
    }

    @Override
    public void onItemClick(View view, CoachUserInfo coachUserInfo, int position) {
        // Without a network, the tap only shows a tip and does not navigate.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        Navigator.goToServiceSpaceFragment(coachUserInfo.coach_uid, "index");
    }

    @Override
    public void scrollToTop() {
        // mRecyclerView may still be null, for example before the view exists.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
