/*
 * Paging list view contract for the servicer pool screens.
 */
package com.cylebex.lanmei.vip;

import com.norveza.beyond.view.BasePagingListView;

public interface ServicerPoolView extends BasePagingListView<ServicerPoolRequest> {
}
