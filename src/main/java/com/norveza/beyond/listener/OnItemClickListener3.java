package com.norveza.beyond.listener;

import android.view.View;

/**
 * Click on a control inside a list row; action tells which control (0, 1, 2... per holder).
 */
public interface OnItemClickListener3<T> {

    void onClick(View view, T item, int position, int action);
}
