/*
 * Paging view model for the momo list. It never asks for a refresh or for state clearing, and it
 * exposes a retry that forwards to the request.
 */
package com.cylebex.lanmei.almz.harem.momo;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;

public class MomoListViewModel extends BasePagingListViewModel<MomoListRequest, MomoListView> {

    public void retryLoadingItems() {
        // Does nothing when no request is attached yet.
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
