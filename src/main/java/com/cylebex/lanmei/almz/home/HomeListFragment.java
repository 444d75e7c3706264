/*
 * Shows a paged two-column list of coach user cards with a home header above it. The base paging
 * fragment drives loading through the view model and hands each result to setData, which passes it
 * to the base class and then updates the error footer here. onViewCreated must run before
 * onActivityCreated, because the header branches there use the views it looks up; the Android
 * fragment lifecycle gives that order. Tapping a card opens that user's service space, tapping the
 * video label calls checkCoachApply, and two bus events reload the list or hide that label.
 */
package com.cylebex.lanmei.almz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.home.home.HomeListRequest;
import com.cylebex.lanmei.home.home.HomeListView;
import com.cylebex.lanmei.home.home.HomeListViewModel;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.me.model.CoachApplyInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.push.model.PushMessageInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.Utils;

public class HomeListFragment extends BasePagingListFragment<HomeListRequest, HomeListView, HomeListViewModel> implements HomeListView, OnItemClickListener<CoachUserInfo> {

    public static HomeListFragment newInstance() {
        return new HomeListFragment();
    }

    private RelativeLayout rl_actionbar;
    private ImageView iv_logo_txt;
    private TextView tv_title;
    private TextView tv_video_auth;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host is optional; without one the tab bar, action bar and status bar are left as
        // they are.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleTabBar(true);
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.translucentStatusBar(false);
        }

        // The label is shown only when hasReview is false, sex is 2 and the main config has
        // applyCoachStatus above 0. Status 1 shows it with its layout text, and status 2 also
        // swaps the text. Any other positive status, say 3, matches neither inner branch, so the
        // label keeps whatever visibility it already had.
        if (!AppConfig.hasReview.get()) {
            iv_logo_txt.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            MainInfo config = BlueberryApp.get().getMainConfig();
            if (AppConfig.sex.get() == 2 && config != null && config.applyCoachStatus > 0) {
                if (config.applyCoachStatus == 1) {
                    tv_video_auth.setVisibility(View.VISIBLE);
                } else if (config.applyCoachStatus == 2) {
                    tv_video_auth.setVisibility(View.VISIBLE);
                    tv_video_auth.setText("审核中");
                }
            } else {
                tv_video_auth.setVisibility(View.GONE);
            }
        } else {
            tv_video_auth.setVisibility(View.GONE);
            iv_logo_txt.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_home_layout;
    }

    private FrameLayout mLlErrorLayout;
    private LinearLayout llNetworkError;
    private LinearLayout llLoading;
    private TextView retryButton;

    private LMZHomeListAdapter mHomeListAdapter;

    /**
     * The adapter is reused only while both this field and the RecyclerView still hold one.
     * Otherwise a new adapter is built with no banner listener and this fragment as item click
     * listener, so taps on cards reach onItemClick.
     */
    @Override
    protected void rebindAdapter(HomeListRequest data) {
        if (mHomeListAdapter != null && mRecyclerView.getAdapter() != null) {
            mHomeListAdapter.updateAdapterData(data);
        } else {
            mHomeListAdapter = new LMZHomeListAdapter(data, null, this);
            mRecyclerView.setAdapter(mHomeListAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_logo_txt = (ImageView) findViewById(R.id.iv_logo_txt);
        rl_actionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        // Setting a listener, even an empty one, makes the bar clickable, so taps on it are
        // consumed by the bar itself.
        rl_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_video_auth = (TextView) findViewById(R.id.tv_video_auth);
        tv_video_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCoachApply();
            }
        });

        mLlErrorLayout = (FrameLayout) findViewById(R.id.fl_footer_error);
        mLlErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llNetworkError = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_network_error);
        llLoading = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_loading);
        retryButton = (TextView) mLlErrorLayout.findViewById(R.id.retry_button);
        // Retry swaps the error panel for the loading panel at once, then waits 300 ms on mHandler
        // before asking the view model to load again. The delayed run checks viewModel for null
        // because it executes later.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.VISIBLE);
                llNetworkError.setVisibility(View.GONE);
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

        // The footer and both of its panels start hidden; setData shows them only after a failed
        // load.
        mLlErrorLayout.setVisibility(View.GONE);
        llNetworkError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, scrolling vertically. The staggered layout lets the columns differ in
        // height, which the taller card at position 1 needs.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected HomeListRequest getList() {
        // The first request holds one tab of type 0 with a fixed title, and null as its first
        // argument.
        TabData data = new TabData();
        data.type = 0;
        data.title = "推荐";
        return new HomeListRequest(null, data);
    }

    @Override
    public void setData(final HomeListRequest data) {
        super.setData(data);

        // An error from pull-to-refresh leaves the footer untouched, so the error panel appears
        // only for other failed loads. Any result that is not in an error state hides the footer
        // and both panels.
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
    public void onItemClick(View itemView, CoachUserInfo element, int position) {

        // With no network a banner tip is shown and no navigation happens.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }

        // Opens the user's page by coach_uid, with "index" as the second argument.
        Navigator.goToServiceSpaceFragment(element.coach_uid, "index");

    }

    /**
     * Handles bus code 1081 on the main thread. It jumps to the top only if both the list and the
     * adapter exist, and then calls loadData(true) in every case.
     */
    @Subscribe(code = 1081, threadMode = ThreadMode.MAIN)
    public void onReload(String msg) {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }

        loadData(true);
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Bus code 1024 hides the video label. The null check covers an event that arrives before
     * onViewCreated has assigned it.
     */
    @Subscribe(code = 1024, threadMode = ThreadMode.MAIN)
    public void onApplyServerPass(PushMessageInfo message) {
        MLog.i("-------------onApplyServerPass------------");
        if (tv_video_auth != null) {
            tv_video_auth.setVisibility(View.GONE);
        }
    }

    /**
     * When ok is 1, face_path and face_url are stored in AppConfig only if they are non-empty, so
     * empty values leave any stored value in place; the video auth page then opens. Any other ok
     * value only toasts msg, and only when msg is non-empty. A failed request also opens the video
     * auth page.
     */
    public void checkCoachApply() {
        Apis.checkCoachApply(new ResponseListener<CoachApplyInfo>() {
            @Override
            public void onResponse(CoachApplyInfo info) {
                if (info.ok == 1) {
                    if (!TextUtils.isEmpty(info.face_path)) {
                        AppConfig.facePath.put(info.face_path);
                    }
                    if (!TextUtils.isEmpty(info.face_url)) {
                        AppConfig.faceUrl.put(info.face_url);
                    }
                    Navigator.goToUserApplyVideoAuthFragment();
                } else {
                    if (!TextUtils.isEmpty(info.msg)) {
                        ToastUtils.showToast(info.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                Navigator.goToUserApplyVideoAuthFragment();
            }

        });
    }
}
