package com.norveza.beyond.adapter;

import com.norveza.beyond.model.BasePagingListRequest;

/**
 * Adapter over a paging list request: reading the last rows (getItem) asks for the next page.
 */
public class BasePagingListAdapter<L extends BasePagingListRequest> extends BaseListAdapter<L> {

    public BasePagingListAdapter(L list) {
        super(list);
    }
}
