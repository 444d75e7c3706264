package com.norveza.beyond.ui.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norveza.beyond.R;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.mvvm.StatusLayout;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.view.BasePagingListView;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;

/**
 * A pager tab showing the paging list request of its TabData (dataSource) in a RecyclerView (id
 * recycler_view) with pull to refresh (id swipe_refresh_layout); default layout
 * R.layout.beyond_list, wrapped in a StatusLayout. The view model is created with the tab and
 * the tab is on RxBus until onDestroy.
 */
public abstract class BasePagingListTab<L extends BasePagingListRequest, V extends BasePagingListView<L>,
        VM extends BasePagingListViewModel<L, V>> extends BaseListTab implements BasePagingListView<L> {

    protected VM viewModel;
    protected BaseListAdapter mAdapter;
    protected SwipeRefreshLayout mPullRefreshLayout;
    protected Handler mHandler;
    protected StatusLayout mStatusLayout;
    // Shown by setBackToTopView once the list is scrolled down; set by the subclass.
    protected View mBackToTopView;

    public BasePagingListTab(Context context, TabData tabData) {
        super(context, tabData);
        mHandler = new Handler(Looper.getMainLooper());
        viewModel = createViewModel();
        RxBus.get().register(this);
    }

    protected abstract VM createViewModel();

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.beyond_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mStatusLayout = new StatusLayout();
        mRootView = mStatusLayout.onCreateView(inflater, container, getLayoutRes());
        mStatusLayout.onViewCreated(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false);
            }
        });
        return mRootView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        viewModel.attachView((V) this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mPullRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            addItemDecoration();
            decorateRecyclerView();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    setBackToTopView();
                }
            });
        }
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    viewModel.loadListData(true);
                }
            });
        }
    }

    /**
     * Hands the TabData's request to the view model and loads it.
     */
    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        viewModel.setList((L) mTabData.dataSource);
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.detachView();
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        mAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        // The request stays in the TabData (with its items) for the next time the tab is built.
        viewModel.removeModel();
    }

    protected void addItemDecoration() {

    }

    /**
     * Hook to add touch or scroll handling to mRecyclerView.
     */
    protected void decorateRecyclerView() {

    }

    protected BaseListAdapter createAdapter(L list) {
        return new BasePagingListAdapter<>(list);
    }

    /**
     * Called after each new adapter is built (mAdapter is set).
     */
    protected void setOnItemClickListeners() {

    }

    /**
     * Loads the list: shown as it is when held, else from the server; needAutoRefresh loads again
     * from the start with the pull to refresh spinner.
     */
    @Override
    public void loadData(boolean needAutoRefresh) {
        if (needAutoRefresh) {
            autoRefresh();
        } else {
            viewModel.loadListData(false);
        }
    }

    public void autoRefresh() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(true);
        }
        viewModel.loadListData(true);
    }

    @Override
    public void setData(L data) {
        stopRefreshing();
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = createAdapter(data);
            setOnItemClickListeners();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateAdapterData(data);
        }
    }

    /**
     * Shows mBackToTopView while the list is scrolled down by more than its height.
     */
    public void setBackToTopView() {
        if (mBackToTopView != null && mRecyclerView != null) {
            boolean scrolled = mRecyclerView.computeVerticalScrollOffset() > mRecyclerView.getHeight();
            mBackToTopView.setVisibility(scrolled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showContent() {
        stopRefreshing();
        if (mStatusLayout != null) {
            mStatusLayout.showContent();
        }
    }

    @Override
    public void showLoading(boolean isPullToRefresh) {
        if (!isPullToRefresh && mStatusLayout != null) {
            mStatusLayout.showLoading();
        }
    }

    @Override
    public void showError(Throwable error) {
        stopRefreshing();
        if (mStatusLayout != null) {
            mStatusLayout.showError(error != null ? error.getMessage() : null);
        }
    }

    @Override
    public void showErrorMessage(Throwable error) {
        stopRefreshing();
        showBannerTips(error != null ? error.getMessage() : null);
    }

    @Override
    public void showBannerTips(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows the tab as empty: icon and message; a tap loads again.
     */
    public void showEmptyMessage(Bitmap icon, String message) {
        if (mStatusLayout != null) {
            mStatusLayout.addEmptyView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(false);
                }
            });
            mStatusLayout.showEmptyMessage(icon, message);
        }
    }

    public void hideEmptyView() {
        if (mStatusLayout != null) {
            mStatusLayout.hideEmptyView();
        }
    }

    /**
     * Colors the tab's list.
     */
    public void setBackground(@ColorRes int color) {
        View target = mRecyclerView != null ? mRecyclerView : mRootView;
        if (target != null) {
            target.setBackgroundColor(ContextCompat.getColor(mContext, color));
        }
    }

    private void stopRefreshing() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
    }
}
