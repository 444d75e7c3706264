package com.norveza.beyond.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.view.BasePagingListView;
import com.norveza.beyond.viewmodel.BasePagingListViewModel;

/**
 * A list page loaded page by page: the adapter reads the rows and the request asks for the next
 * page by itself near the end.
 */
public abstract class BasePagingListFragment<L extends BasePagingListRequest, V extends BasePagingListView<L>,
        VM extends BasePagingListViewModel<L, V>> extends BaseListFragment<L, V, VM> {

    @Override
    protected BaseListAdapter createAdapter(L list) {
        return new BasePagingListAdapter<>(list);
    }

    /**
     * Shows the whole page as empty; a tap on it calls onEmptyViewClicked.
     */
    public void showEmptyMessage(Bitmap icon, String message) {
        if (mStatusLayout != null) {
            mStatusLayout.addEmptyView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmptyViewClicked();
                }
            });
            mStatusLayout.showEmptyMessage(icon, message);
        }
    }

    /**
     * Tap on the empty page: loads again.
     */
    protected void onEmptyViewClicked() {
        showLoading(false);
        loadData(false);
    }

    public void scrollToBottom() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null
                && mRecyclerView.getAdapter().getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
