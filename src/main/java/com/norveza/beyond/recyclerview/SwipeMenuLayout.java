/*
 * Moves the row with its own scrollX. The content lies at 0..width, the left menu at negative x
 * and the right menu past width. A negative scrollX reveals the left menu and a positive one the
 * right, limited to the visible menu widths. onInterceptTouchEvent takes over a gesture from the
 * children once a horizontal move passes the touch slop, or at once when the row is open and the
 * touch is on the content. onTouchEvent then drags, closes on a tap, or on release settles open or
 * closed through OverScroller and computeScroll. Children are found again on each measure.
 */
package com.norveza.beyond.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * List row that slides sideways to reveal a menu. Its children are a content view and up to two
 * SwipeMenuViews: one placed before the content is the left menu, one after it the right menu.
 * The content fills the row; a horizontal drag scrolls the row, and on release it opens the menu
 * when dragged past half of it, otherwise closes. A tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Minimum finger travel in pixels before a horizontal move counts as a drag.
     */
    private final int mTouchSlop;
    private final OverScroller mScroller;
    private View mContentView;
    private SwipeMenuView mLeftMenu;
    private SwipeMenuView mRightMenu;
    private float mDownX;
    private float mDownY;
    /**
     * Each drag step scrolls by the distance since this point, not since mDownX.
     */
    private float mLastX;
    /**
     * Set from the first move past the slop until the finger lifts or the gesture is cancelled.
     */
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new OverScroller(context);
    }

    /** Slides the row back so that no menu shows. */
    private void smoothClose() {
        smoothScrollTo(0);
    }

    /**
     * Runs on every measure, so children added or removed later are picked up.
     */
    private void findChildren() {
        mContentView = null;
        mLeftMenu = null;
        mRightMenu = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuView) {
                // A menu before the first non-menu child is the left menu; after it, the right.
                // E.g. [menu, content, menu] gives left, content, right. Extra non-menu children
                // are neither measured nor laid out, and a later menu after the content replaces
                // an earlier one.
                if (mContentView == null) {
                    mLeftMenu = (SwipeMenuView) child;
                } else {
                    mRightMenu = (SwipeMenuView) child;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContentView != null) {
            // The content gets the row's exact width; its height becomes the row's height,
            // adjusted to the parent's spec by resolveSize.
            measureChild(mContentView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = mContentView.getMeasuredHeight();
        }
        height = resolveSize(height, heightMeasureSpec);
        // Menus take their own width and the row's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{mLeftMenu, mRightMenu}) {
            if (menu != null) {
                // With AT_MOST, a menu wraps its buttons but is never wider than the row.
                measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), menuHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, height);
        }
        if (mLeftMenu != null) {
            // Just left of x 0 and off screen until scrollX goes negative; e.g. a 200px menu spans
            // -200..0 and shows fully at scrollX -200.
            mLeftMenu.layout(-mLeftMenu.getMeasuredWidth(), 0, 0, height);
        }
        if (mRightMenu != null) {
            // Just past the right edge; it shows fully when scrollX equals its width.
            mRightMenu.layout(width, 0, width + mRightMenu.getMeasuredWidth(), height);
        }
    }

    private int leftMenuWidth() {
        // A GONE menu counts as 0 wide, so that side cannot be dragged open.
        return mLeftMenu == null || mLeftMenu.getVisibility() == GONE ? 0 : mLeftMenu.getMeasuredWidth();
    }

    private int rightMenuWidth() {
        return mRightMenu == null || mRightMenu.getVisibility() == GONE ? 0 : mRightMenu.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                // A touch while the row settles or closes stops it where it is, so the new gesture
                // starts from the current offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // An open row takes a touch on its content, to close on tap.
                return getScrollX() != 0 && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child, which then gets
                // ACTION_CANCEL.
                if (startDragIfNeeded(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                // Lets View's own handling track the press, so clicks on the row still work;
                // returning true keeps the gesture coming here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startDragIfNeeded(ev)) {
                    // Drop the pressed state so the drag does not end in a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // A finger moving left raises scrollX toward the right menu; e.g. scrollX 0,
                    // mLastX 300, x 260 gives target 40, then clamped to -leftWidth..rightWidth.
                    int target = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), target)), 0);
                    mLastX = ev.getX();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                    return true;
                }
                // A tap on the content of an open row cancels the click and closes the row
                // instead.
                if (getScrollX() != 0 && isOnContent(ev.getX())) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    smoothClose();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Horizontal travel must pass the slop and beat vertical travel, so vertical swipes stay
        // with the list; with no usable menu, no drag starts.
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                && (leftMenuWidth() > 0 || rightMenuWidth() > 0)) {
            mDragging = true;
            // Reset here so the first scroll step does not include the slop distance.
            mLastX = ev.getX();
            if (getParent() != null) {
                // From now on the parent, e.g. a list, cannot take the gesture back and scroll
                // during the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    private boolean isOnContent(float x) {
        // Converts to content coordinates; e.g. right menu open 200px on a 1080px row, touch at
        // 900 gives 1100, past the content, so the touch is on the menu.
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX <= getWidth();
    }

    private void settle() {
        int scrollX = getScrollX();
        if (scrollX > 0) {
            // Opens past half the menu; e.g. a 200px right menu released at 120 opens to 200, at
            // 80 closes, and exactly 100 closes.
            smoothScrollTo(scrollX > rightMenuWidth() / 2 ? rightMenuWidth() : 0);
        } else if (scrollX < 0) {
            smoothScrollTo(-scrollX > leftMenuWidth() / 2 ? -leftMenuWidth() : 0);
        }
    }

    private void smoothScrollTo(int x) {
        // A 250 ms animation; computeScroll moves the row frame by frame.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame applies the scroller's x and asks for another frame
        // until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
