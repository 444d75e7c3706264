package com.norveza.beyond.listener;

import android.view.View;

/**
 * Click on a list row: the clicked view, the row's item and its adapter position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, T item, int position);
}
