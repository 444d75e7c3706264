package com.norveza.beyond.view;

/**
 * View of a paged list page; L is the paging list request holding the items.
 */
public interface BasePagingListView<L> extends BaseListView<L> {
}
