package com.cylebex.lanmei.almz.harem.card;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Events of the card stack. direction is ItemTouchHelper.LEFT (4) or RIGHT (8); ratio is the
 * horizontal drag over half the list width, from -1 (left) to 1 (right).
 */
public interface OnSwipeCardListener<T> {

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float offsetX, float offsetY, int direction);

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T item, int direction);

    /**
     * The last card left the stack.
     */
    void onSwipedClear();

    void onTouchUp(MotionEvent ev);

    void onTouchDown(MotionEvent ev);
}
