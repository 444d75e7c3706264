package com.cylebex.lanmei.almz.homepage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list of a homepage whose last row holds scrolling ChildRecyclerViews. It scrolls first
 * until that row reaches the top, then leaves the drag to the inner list, and takes back what the
 * inner list can't scroll (pulling down past its top).
 */
public class ParentRecyclerView extends RecyclerView {

    private int mLastScrolledY;

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Once scrolled to the end the inner list gets the drags.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !canScrollVertically(1)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && canScrollVertically(1)) {
            mLastScrolledY = 0;
            scrollBy(0, dy);
            consumed[1] = mLastScrolledY;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mLastScrolledY = dy;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
