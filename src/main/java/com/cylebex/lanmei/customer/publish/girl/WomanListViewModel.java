/*
 * A paging list view model for WomanListRequest pages; it returns false from both needsToRefresh
 * and needsClearState.
 */
package com.cylebex.lanmei.customer.publish.girl;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;

public class WomanListViewModel extends BasePagingListViewModel<WomanListRequest, WomanListView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }
}
