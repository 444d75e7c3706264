/*
 * Video view that takes the full size it is given and hands finger-up events to an optional tap
 * listener.
 */
package com.cylebex.lanmei.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

/**
 * A VideoView that fills its whole box (no letterbox) and reports taps.
 */
public class FullScreenVideoView extends VideoView {

    public interface OnTouchEventListener {
        /** A tap; true when handled. */
        boolean onClick();
    }

    private OnTouchEventListener mOnTouchEventListener;

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        mOnTouchEventListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the video's aspect: with an exact or at-most spec it takes the given size, with
        // an unspecified spec it measures 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super is not called, so VideoView's own touch handling never runs; other events return
        // true to keep receiving the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnTouchEventListener != null) {
            return mOnTouchEventListener.onClick();
        }
        return true;
    }
}
