package com.cylebex.lanmei.almz.harem.card.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper that can also throw the top card out by code (a button), ending in the
 * callback's onSwiped just as a drag does.
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    private static final float MAX_ROTATION = 15f;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;

    public ReItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Moves the card at position 0 off screen to the LEFT or RIGHT, then reports it swiped.
     */
    public void swipeManually(final int direction) {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        float sign = direction == LEFT ? -1 : 1;
        holder.itemView.animate()
                .translationX(sign * mRecyclerView.getWidth() * 1.5f)
                .rotation(sign * MAX_ROTATION)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onSwiped(holder, direction);
                    }
                })
                .start();
    }
}
