package com.cylebex.lanmei.home.home;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;

/**
 * Paging list view model whose retry reloads items of the current list, if one exists; it answers
 * false to needsToRefresh and needsClearState.
 */
public class HomeListViewModel extends BasePagingListViewModel<HomeListRequest, HomeListView> {

    public void retryLoadingItems() {
        if (mList != null) {
            mList.retryLoadItems();
        }
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }
}
