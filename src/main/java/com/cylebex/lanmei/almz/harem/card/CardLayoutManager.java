/*
 * Stacks up to SHOW_COUNT cards from the adapter, centred, with each deeper card scaled down and
 * pushed lower. It attaches the ReItemTouchHelper so the top card can be swiped. Two touch
 * observers share mTouchDown, one on the item-touch path and one on the RecyclerView itself. The
 * listener therefore hears one touch-up per touch-down, whichever path delivers the release.
 */
package com.cylebex.lanmei.almz.harem.card;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.almz.harem.card.utils.ReItemTouchHelper;

/**
 * Lays the first SHOW_COUNT cards on top of each other, position 0 on top and each deeper card a
 * little smaller and lower. Attaches the touch helper and reports touches to the listener.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private final ReItemTouchHelper mTouchHelper;
    private final CardSetting mSetting;
    /**
     * Set on ACTION_DOWN and cleared by the first reported release; it is only set while a
     * listener exists.
     */
    private boolean mTouchDown;

    private final RecyclerView.OnItemTouchListener mTouchObserver = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mSetting.mListener != null) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    mTouchDown = true;
                    mSetting.mListener.onTouchDown(e);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    reportTouchUp(e);
                }
            }
            // Returning false only watches the gesture and never takes it from the list or the
            // touch helper.
            return false;
        }
    };

    // Sees the release once the touch helper has taken the gesture over.
    private final View.OnTouchListener mUpObserver = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                reportTouchUp(e);
            }
            return false;
        }
    };

    private void reportTouchUp(MotionEvent e) {
        // A second release for the same press, coming from the other observer, is dropped here.
        if (!mTouchDown) {
            return;
        }
        mTouchDown = false;
        if (mSetting.mListener != null) {
            mSetting.mListener.onTouchUp(e);
        }
    }

    public CardLayoutManager(ReItemTouchHelper touchHelper, CardSetting setting) {
        mTouchHelper = touchHelper;
        mSetting = setting;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing before adding keeps a re-attached list from holding the observer twice.
        view.removeOnItemTouchListener(mTouchObserver);
        view.addOnItemTouchListener(mTouchObserver);
        // This replaces any touch listener set elsewhere on the list.
        view.setOnTouchListener(mUpObserver);
        mTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and laid out again on each pass, so only positions below
        // SHOW_COUNT exist. With 5 items the loop builds positions 2, 1, 0.
        detachAndScrapAttachedViews(recycler);
        // Deepest first, so the top card is added last and drawn over the others.
        for (int position = Math.min(getItemCount(), CardSetting.SHOW_COUNT) - 1; position >= 0; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = (getWidth() - width) / 2;
            // A card taller than the list is pinned to the top instead of getting a negative
            // offset.
            int top = Math.max(0, (getHeight() - height) / 2);
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            // A view reused from a swiped card may still be moved or turned.
            child.setTranslationX(0);
            child.setRotation(0);
            // Position 1 gets scale 0.94 and position 2 gets 0.88; at density 2 they drop 24 px
            // and 48 px. CardTouchHelperCallback.onChildDraw uses the same formulas with a
            // fractional level.
            float scale = 1 - CardSetting.SCALE_GAP * position;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(CardSetting.TRANS_Y_GAP_DP * child.getResources().getDisplayMetrics().density * position);
        }
    }
}
