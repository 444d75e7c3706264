/*
 * Marker view type for the discover list; it adds no methods.
 */
package com.cylebex.lanmei.status.tab;

import com.norveza.beyond.view.BasePagingListView;

public interface DiscoverView extends BasePagingListView<DiscoverListRequest> {


}
