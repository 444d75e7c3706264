package com.cylebex.lanmei.home.home;

import com.norveza.beyond.view.BasePagingListView;

/**
 * Paging list view plus scrollToTop, which HomeListTab calls on reload.
 */
public interface HomeListView extends BasePagingListView<HomeListRequest> {

    void scrollToTop();
}
