/*
 * Snaps to one item at a time through a PagerSnapHelper. Whenever scrolling settles, it asks the
 * helper which item is snapped and stores that item's adapter position. It then tells each
 * registered listener the old and new position. Listeners can only be added, not removed.
 */
package com.cylebex.lanmei.servicer.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that stops on whole pages and tells when the page changed.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    /**
     * Starts at 0, so settling on the first item after creation notifies no one.
     */
    private int mPosition;

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is checked, so positions passed mid-fling are skipped and each
        // settle reports at most once.
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View page = mSnapHelper.findSnapView(getLayoutManager());
        int position = page == null ? NO_POSITION : getChildAdapterPosition(page);
        // Skips NO_POSITION, as when no child is snapped, and skips a settle that lands on the
        // page already stored.
        if (position != NO_POSITION && position != mPosition) {
            int old = mPosition;
            mPosition = position;
            for (OnPageChangedListener listener : mListeners) {
                listener.OnPageChanged(old, position);
            }
        }
    }
}
