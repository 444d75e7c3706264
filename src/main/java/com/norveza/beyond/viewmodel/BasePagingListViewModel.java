package com.norveza.beyond.viewmodel;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.view.BasePagingListView;

/**
 * Drives a paging list request. Next pages are asked for by the request itself as its last
 * items are read; each answer reaches the view through onDataChanged (setData).
 */
public abstract class BasePagingListViewModel<L extends BasePagingListRequest, V extends BasePagingListView<L>>
        extends BaseListViewModel<L, V> {
}
