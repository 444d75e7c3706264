package com.norveza.beyond.view;

import com.norveza.beyond.mvvm.MvvmBaseView;

/**
 * View of a list page; L is the list request holding the items.
 */
public interface BaseListView<L> extends MvvmBaseView<L> {
}
