package com.norveza.beyond.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norveza.beyond.R;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.view.BaseListView;
import com.norveza.beyond.viewmodel.BaseListViewModel;

/**
 * A page showing a list request (mList, from getList()) in a RecyclerView (id recycler_view)
 * with pull to refresh (id swipe_refresh_layout); default layout R.layout.beyond_list. The list
 * loads when the view is ready (loadData()); each setData rebinds the adapter (createAdapter).
 */
public abstract class BaseListFragment<L extends BaseListRequest, V extends BaseListView<L>,
        VM extends BaseListViewModel<L, V>> extends MvvmPageFragment<L, V, VM> {

    protected L mList;
    protected BaseListAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mPullRefreshLayout;
    protected RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = getList();
        viewModel.setList(mList);
    }

    protected abstract L getList();

    @Override
    protected int getLayoutRes() {
        return R.layout.beyond_list;
    }

    @Override
    public void rebindActionBar() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter of an earlier view is not reused: setData builds one for this view.
        mAdapter = null;
        mRecyclerView = findViewById(R.id.recycler_view);
        mPullRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        if (mRecyclerView != null) {
            mLayoutManager = getLayoutManager();
            mRecyclerView.setLayoutManager(mLayoutManager);
            addItemDecoration();
        }
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
            setRefreshEnabled();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the subclass's onViewCreated/onActivityCreated, so its views are found.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        mRecyclerView = null;
        mPullRefreshLayout = null;
        mAdapter = null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected void addItemDecoration() {

    }

    /**
     * Pull to refresh is on; a page turns it off here.
     */
    protected void setRefreshEnabled() {
        mPullRefreshLayout.setEnabled(true);
    }

    protected BaseListAdapter createAdapter(L list) {
        return new BaseListAdapter<>(list);
    }

    /**
     * Called after each new adapter is built (mAdapter is set).
     */
    protected void setOnItemClickListeners() {

    }

    /**
     * First load of the page (when its view is ready).
     */
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        if (viewModel != null) {
            viewModel.loadListData(isPullToRefresh);
        }
    }

    /**
     * Shows the pull to refresh spinner and loads again from the start.
     */
    public void autoRefresh() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(true);
        }
        loadData(true);
    }

    @Override
    public void setData(L data) {
        stopRefreshing();
        rebindAdapter(data);
    }

    protected void rebindAdapter(L data) {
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

    @Override
    public void showContent() {
        stopRefreshing();
        super.showContent();
    }

    @Override
    public void showError(Throwable error) {
        stopRefreshing();
        super.showError(error);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        stopRefreshing();
        super.showErrorMessage(error);
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private void stopRefreshing() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
    }
}
