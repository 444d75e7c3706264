/*
 * Drives swiping of the stack that CardLayoutManager lays out: only the card at adapter position 0
 * may be swiped sideways. While that card moves it tilts, and the cards below close their gap
 * toward the slot above. A finished swipe, by drag or by ReItemTouchHelper.swipeManually, removes
 * the item from mData and notifies the adapter, then the listener. onSwipedClear follows once the
 * last card is gone. mSwipeEnabled gates only the drag.
 */
package com.cylebex.lanmei.almz.harem.card;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card (position 0) be dragged left or right; a card swiped out is removed from the
 * list and reported with its direction. The cards under it grow into place while it is dragged.
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private static final float MAX_ROTATION = 15f;

    private final RecyclerView mRv;
    private final List<T> mData;
    private final CardSetting mSetting;
    private boolean mSwipeEnabled = true;

    public CardTouchHelperCallback(RecyclerView rv, List<T> data, CardSetting setting) {
        mRv = rv;
        mData = data;
        mSetting = setting;
    }

    /**
     * Turns dragging on or off; the buttons check their own flag.
     */
    public void setSwitchListener(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are given only to the top card and only while enabled; drag flags are always
        // 0, so cards never reorder.
        boolean top = viewHolder.getAdapterPosition() == 0;
        return makeMovementFlags(0, mSwipeEnabled && top ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // A holder with no adapter position, or with one beyond the list, is ignored so that no
        // other item is removed.
        if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }
        T item = mData.remove(position);
        if (mRv.getAdapter() != null) {
            mRv.getAdapter().notifyItemRemoved(position);
        }
        if (mSetting.mListener != null) {
            mSetting.mListener.onSwipedOut(viewHolder, item, direction);
            // This check runs after onSwipedOut, so the listener hears of the last card before it
            // hears that the stack is empty.
            if (mData.isEmpty()) {
                mSetting.mListener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only swipes are handled here, and a zero width would divide by zero below.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || recyclerView.getWidth() == 0) {
            return;
        }
        // The ratio is dX over half the width, clamped to -1..1: with width 1000 and dX 250 the
        // ratio is 0.5 and the rotation 7.5 degrees.
        float ratio = Math.max(-1f, Math.min(1f, dX / (recyclerView.getWidth() * 0.5f)));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        float gap = CardSetting.TRANS_Y_GAP_DP * recyclerView.getResources().getDisplayMetrics().density;
        float fraction = Math.abs(ratio);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildLayoutPosition(child);
            if (level > 0 && level < CardSetting.SHOW_COUNT) {
                // At fraction 0.5 the level-1 card gets scale 1 − 0.06 × 0.5 = 0.97 and half a gap
                // down. At fraction 1 it reaches scale 1 and offset 0, and level 2 takes level 1's
                // place.
                float scale = 1 - CardSetting.SCALE_GAP * (level - fraction);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationY(gap * (level - fraction));
            }
        }
        if (mSetting.mListener != null) {
            // A dX of 0 gives direction 0.
            int direction = dX > 0 ? ItemTouchHelper.RIGHT : dX < 0 ? ItemTouchHelper.LEFT : 0;
            mSetting.mListener.onSwiping(viewHolder, ratio, dX, dY, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The base call does not undo the rotation set in onChildDraw, so it is reset by hand.
        viewHolder.itemView.setRotation(0);
    }
}
