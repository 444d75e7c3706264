package com.cylebex.lanmei.almz.harem.momo;

import com.norveza.beyond.view.BasePagingListView;

/**
 * Paged list view contract for MomoListRequest that adds nothing to the base interface.
 */
public interface MomoListView extends BasePagingListView<MomoListRequest> {
}
