// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag down to close: fed the screen's touch events (handleEvent from dispatchTouchEvent), it
 * moves and shrinks the child view with the finger and fades the parent's background. Let go
 * past maxExitY and the listener gets onDragClose(true); otherwise the view springs back.
 */
public class DragCloseHelper {

    public interface OnDragCloseListener {

        /**
         * true keeps the helper from starting a drag.
         */
        boolean intercept();

        void onDragStart();

        /**
         * fraction: 0 at the start, 1 after a drag of the parent's full height.
         */
        void onDragging(float fraction);

        void onDragCancel();

        /**
         * viewToExit: true when the screen should close.
         */
        void onDragClose(boolean viewToExit);
    }

    private static final long ANIMATION_DURATION = 200;

    private final int mTouchSlop;
    private boolean mShareElementMode;
    private float mMinScale = 0.4f;
    private int mMaxExitY = 500;
    private View mParent;
    private View mChild;
    private OnDragCloseListener mListener;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public DragCloseHelper(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * In share element mode the view is left where it is on close (the window transition takes
     * it back); otherwise it slides out before onDragClose.
     */
    public void setShareElementMode(boolean shareElementMode) {
        mShareElementMode = shareElementMode;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /**
     * Drag distance in pixels past which letting go closes.
     */
    public void setMaxExitY(int maxExitY) {
        mMaxExitY = maxExitY;
    }

    public void setDragCloseViews(View parent, View child) {
        mParent = parent;
        mChild = child;
    }

    public void setDragCloseListener(OnDragCloseListener listener) {
        mListener = listener;
    }

    /**
     * Returns true while a drag is going on, so the caller does not pass the event on.
     */
    public boolean handleEvent(MotionEvent event) {
        if (mParent == null || mChild == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mDragging) {
                    return true;
                }
                mDownY = Float.MAX_VALUE;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mDragging) {
                    if (event.getPointerCount() > 1 || dy < mTouchSlop || dy < Math.abs(dx)
                            || (mListener != null && mListener.intercept())) {
                        return false;
                    }
                    mDragging = true;
                    cancelChildren(event);
                    if (mListener != null) {
                        mListener.onDragStart();
                    }
                }
                drag(dx, Math.max(0, dy));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && event.getRawY() - mDownY > mMaxExitY) {
                    close();
                } else {
                    reset();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void drag(float dx, float dy) {
        float fraction = Math.min(1f, dy / Math.max(1, mParent.getHeight()));
        float scale = Math.max(mMinScale, 1f - fraction);
        mChild.setTranslationX(dx);
        mChild.setTranslationY(dy);
        mChild.setScaleX(scale);
        mChild.setScaleY(scale);
        setBackgroundAlpha(1f - fraction);
        if (mListener != null) {
            mListener.onDragging(fraction);
        }
    }

    private void reset() {
        mChild.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                .setDuration(ANIMATION_DURATION).setListener(null).start();
        setBackgroundAlpha(1f);
        if (mListener != null) {
            mListener.onDragCancel();
        }
    }

    private void close() {
        if (mShareElementMode) {
            if (mListener != null) {
                mListener.onDragClose(true);
            }
            return;
        }
        mChild.animate().translationY(mParent.getHeight()).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mListener != null) {
                            mListener.onDragClose(true);
                        }
                    }
                }).start();
    }

    private void setBackgroundAlpha(float alpha) {
        Drawable background = mParent.getBackground();
        if (background != null) {
            background.mutate().setAlpha((int) (255 * alpha));
        }
    }

    /**
     * The views below were following the gesture until now: tell them it is over.
     */
    private void cancelChildren(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        mParent.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
