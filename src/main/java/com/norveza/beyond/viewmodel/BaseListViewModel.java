package com.norveza.beyond.viewmodel;

import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.view.BaseListView;

/**
 * Drives a list request: loads it and hands it to the view (setData) when its items changed, or
 * shows the error.
 */
public abstract class BaseListViewModel<L extends BaseListRequest, V extends BaseListView<L>>
        extends MvvmBaseViewModel<L, V> implements BaseListRequest.OnListChangedListener {

    protected L mList;

    /**
     * True to load again from the server even when items are held.
     */
    public abstract boolean needsToRefresh();

    /**
     * True to drop the items held before each load.
     */
    public abstract boolean needsClearState();

    public void setList(L list) {
        if (mList != null && mList != list) {
            mList.setOnListChangedListener(null);
        }
        mList = list;
        if (mList != null) {
            mList.setOnListChangedListener(this);
        }
    }

    public L getList() {
        return mList;
    }

    /**
     * Shows the items held, or loads them; isRefresh loads again from the start (pull to refresh).
     */
    public void loadListData(boolean isRefresh) {
        if (mList == null) {
            return;
        }
        if (needsClearState()) {
            mList.clearAll();
        }
        if (!isRefresh && !needsToRefresh() && isDataReady()) {
            onDataChanged();
            return;
        }
        if (isViewAttached()) {
            getView().showLoading(isRefresh);
        }
        if (isRefresh && mList.isStarted()) {
            mList.pullToRefreshItems();
        } else {
            mList.loadItems();
        }
    }

    public boolean isDataReady() {
        return mList != null && mList.isReady();
    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().setData(mList);
            getView().showContent();
        }
    }

    /**
     * With items on screen the error is only told; without, the view shows its error state.
     */
    @Override
    public void onDataError(Exception error) {
        if (isViewAttached()) {
            if (isDataReady()) {
                getView().showContent();
                getView().showErrorMessage(error);
            } else {
                getView().showError(error);
            }
        }
    }

    /**
     * Lets go of the list; a request still running fills it without telling anyone, so a page
     * built later on the same list shows the answer.
     */
    @Override
    public void removeModel() {
        if (mList != null) {
            mList.setOnListChangedListener(null);
            mList = null;
        }
    }
}
