/*
 * Lets grid items be dragged in four directions to reorder them. Each step is reported through
 * onItemMove, and when the drag ends a single onDragEnd gives the first start position and the
 * last target. Swipe is off, and since long-press drag is disabled, each drag must be started from
 * outside with ItemTouchHelper.startDrag.
 */
package com.cylebex.lanmei.status.publish;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in a grid; the drag is started by the page (long press), never by swipe.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {

        void onItemMove(int fromPosition, int toPosition);

        void onDragEnd(int fromPosition, int toPosition);
    }

    private final OnItemMoveListener mListener;
    /**
     * Adapter position where the current drag began, or -1 between drags; it is set only on the
     * first onMove of a drag.
     */
    private int mDragFrom = -1;
    /**
     * Latest target position of the current drag, or -1 between drags.
     */
    private int mDragTo = -1;

    public ItemTouchCallback(OnItemMoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero swipe flags mean onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Example: dragging item 0 over 1 and then 2 calls onMove twice. mDragFrom stays 0 while
        // mDragTo goes to 1 and then 2, so clearView reports onDragEnd(0, 2).
        if (mDragFrom < 0) {
            mDragFrom = viewHolder.getAdapterPosition();
        }
        mDragTo = target.getAdapterPosition();
        mListener.onItemMove(viewHolder.getAdapterPosition(), mDragTo);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag released without any onMove leaves both values at -1 and reports nothing.
        if (mDragFrom >= 0 && mDragTo >= 0) {
            mListener.onDragEnd(mDragFrom, mDragTo);
        }
        // Resetting here lets the next drag record its own start.
        mDragFrom = mDragTo = -1;
    }
}
