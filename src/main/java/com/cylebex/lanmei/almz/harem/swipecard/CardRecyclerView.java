/*
 * A RecyclerView that watches touch events as they pass through without consuming any. It records
 * where each gesture starts in screen coordinates. It flags the gesture as a horizontal move once
 * it travels sideways past the touch slop and farther than it moves vertically. The flag is
 * cleared at the next down or up, and every event then goes on to normal RecyclerView handling.
 */
package com.cylebex.lanmei.almz.harem.swipecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CardRecyclerView extends RecyclerView {
    private float mLastMotionX;
    private float mLastMotionY;
    private boolean isActionMove = false;
    private ViewConfiguration mViewConfiguration;

    public CardRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mViewConfiguration = ViewConfiguration.get(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastMotionX = event.getRawX();
            mLastMotionY = event.getRawY();

            // 默认MOVEACTION
            if(isActionMove) {
                isActionMove = false;
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates keep the distances independent of the view moving under the
            // finger. For example, 40px across and 10px down with a 24px slop marks a move.
            int xDistance = Math.abs((int) (event.getRawX() - mLastMotionX));
            int yDistance = Math.abs((int) (event.getRawY() - mLastMotionY));
            if (xDistance > yDistance && xDistance > mViewConfiguration.getScaledTouchSlop()) {
                // moved
                isActionMove = true;
            }
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            if(isActionMove) {
                isActionMove = false;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
