/*
 * Contract for a paging list view whose page requests are WomanListRequest objects.
 */
package com.cylebex.lanmei.customer.publish.girl;

import com.norveza.beyond.view.BasePagingListView;

public interface WomanListView extends BasePagingListView<WomanListRequest> {
}
