/*
 * Paging view model for the servicer pool that answers false to both needsToRefresh and
 * needsClearState.
 */
package com.cylebex.lanmei.vip;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;

public class ServicerPoolViewModel extends BasePagingListViewModel<ServicerPoolRequest, ServicerPoolView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }
}
