/*
 * Drives swiping of the top card in a stacked deck for ItemTouchHelper. While a card is dragged,
 * onChildDraw tilts it and fades in like or dislike overlays. It also scales and lifts the cards
 * beneath and records which side of centre the card sits. While the top card's centre stays within
 * mHorizontalDeviation of the list's centre, thresholds and fling velocities are unreachable, so a
 * centred card cannot leave. onSwiped reports the recorded side and resets tilt and overlays.
 */
package com.cylebex.lanmei.almz.harem.swipecard;

import android.graphics.Canvas;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.harem.CardViewHolder;

public class OnCardTouchCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * 最大旋转角度
     */
    private static final int MAX_ROTATION = 15;
    private RecyclerView mRv;
    private OnItemTouchCallback mOnItemTouchCallback;
    private boolean isSwipe = true;

    /**
     * 水平偏移量
     */
    private int mHorizontalDeviation;

    private int mBoundingBoxMargin;

    private boolean isLeftSwipe;

    public OnCardTouchCallback(RecyclerView rv, OnItemTouchCallback cb) {
        // Drag flags are 0, so cards never reorder. Swipes are allowed in all four directions
        // until setSwipe narrows them.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mRv = rv;
        mOnItemTouchCallback = cb;
        // The default deviation is 50dp in pixels, e.g. 150px at density 3. setHorizontalDeviation
        // overrides it with a raw pixel value.
        mHorizontalDeviation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50
                , mRv.getContext().getResources().getDisplayMetrics());
        mBoundingBoxMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150
                , mRv.getContext().getResources().getDisplayMetrics());
    }

    public int getHorizontalDeviation() {
        return mHorizontalDeviation;
    }

    public OnCardTouchCallback setHorizontalDeviation(int horizontalDeviation) {
        mHorizontalDeviation = horizontalDeviation;
        return this;
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
        if (isSwipe) {
            setDefaultSwipeDirs(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        } else {
            setDefaultSwipeDirs(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // No swipe fraction can reach Float.MAX_VALUE, so a card released near the centre returns
        // instead of being swiped away.
        if (isTopViewCenterInHorizontal(viewHolder.itemView)) {
            // 无穷大
            return Float.MAX_VALUE;
        }
        return super.getSwipeThreshold(viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // The last child is taken as the top card, since the layout manager adds visible cards in
        // ascending position and the top one last.
        if (isTopViewCenterInHorizontal(mRv.getChildAt(mRv.getChildCount() - 1))) {
            // 无穷大
            return Float.MAX_VALUE;
        }
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        if (isTopViewCenterInHorizontal(mRv.getChildAt(mRv.getChildCount() - 1))) {
            // 无穷大
            return Float.MAX_VALUE;
        }
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    /**
     * 判断卡牌中心与RecyclerView中心的水平偏差是否小于mHorizontalDeviation
     */
    private boolean isTopViewCenterInHorizontal(View view) {
        Log.d("TAG", "getSwipeThreshold() called with: viewHolder.itemView.getX() = [" + view.getX() + "]");
        Log.d("TAG", "getSwipeThreshold() called with:  viewHolder.itemView.getWidth() / 2  = [" + view.getWidth() / 2 + "]");
        Log.d("TAG", "getSwipeThreshold() called with:  mRv.getX() = [" + mRv.getX() + "]");
        Log.d("TAG", "getSwipeThreshold() called with:  mRv.getWidth() / 2 = [" + mRv.getWidth() / 2 + "]");

        // Compares the list's horizontal centre with the card's centre, where getX includes
        // translation. For example, a 1080px list and a 1000px card at x=140 give |540 - 140 -
        // 500| = 100, which is under 150px, so the card still counts as centred.
        return (Math.abs((mRv.getWidth() / 2) - view.getX() - (view.getWidth() / 2))) < mHorizontalDeviation;
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (mOnItemTouchCallback != null) {
            // The side comes from isLeftSwipe as last set in onChildDraw, not from direction, so
            // an up or down swipe is still reported as left or right.
            mOnItemTouchCallback.onSwiped(viewHolder, isLeftSwipe);
        }
        viewHolder.itemView.setRotation(0);

        if(viewHolder instanceof CardViewHolder) {
            CardViewHolder holder = (CardViewHolder) viewHolder;
            holder.setAlpha(R.id.iv_love, 0);
            holder.setAlpha(R.id.iv_del, 0);

            holder.setAlpha(R.id.v_no_like_mask, 0);
            holder.setAlpha(R.id.v_like_mask, 0);
        }
    }


    /**
     * 拖动比例计算所用的距离，为RecyclerView宽度的一半
     *
     * @return the threshold
     */
    private float getThreshold(RecyclerView.ViewHolder viewHolder) {
        return mRv.getWidth() * 0.5f;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        Log.e("swipecard", "onChildDraw()  viewHolder = [" + viewHolder + "], dX = [" + dX + "], " +
                "dY = [" + dY + "], actionState = [" + actionState + "], isCurrentlyActive = [" + isCurrentlyActive + "]");

        // Progress is the straight-line drag distance over half the list width. A 540px drag on a
        // 1080px list, in any direction, gives fraction 1.
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        //fraction that the user has swiped the row.
        double fraction = swipValue / getThreshold(viewHolder);
        //不能大于1
        if (fraction > 1) {
            fraction = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View view = recyclerView.getChildAt(position);
            int level = childCount - position - 1;
            if (level > 0) {
                // Each lower card grows by one SCALE_GAP and rises by one TRANS_Y_GAP as the
                // fraction reaches 1. At that point it matches the size and offset of the level
                // above.
                view.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                // The deepest shown card changes only its width scale. Its Y scale and offset stay
                // as the layout manager set them.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    view.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                    view.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                }
            } else {
                // Tilt uses only dX, clamped to ±1. For example, dX=270 on a 1080px list gives 0.5
                // and a 7.5-degree clockwise rotation.
                float ratio = dX / getThreshold(viewHolder);
                if (ratio > 1f) {
                    ratio = 1f;
                } else if (ratio < -1) {
                    ratio = -1;
                }
                //旋转角度
                view.setRotation(ratio * MAX_ROTATION);

                if (viewHolder instanceof CardViewHolder) {
                    // The same ratio sets the overlay alpha, negated for leftward drags so it
                    // stays positive. At dX of 0 all four overlays are hidden.
                    if (dX > 0) {
                        ((CardViewHolder) viewHolder).setAlpha(R.id.iv_love, ratio);
                        ((CardViewHolder) viewHolder).setAlpha(R.id.v_like_mask, ratio);
                    } else if (dX < 0) {
                        ((CardViewHolder) viewHolder).setAlpha(R.id.iv_del, 0 - ratio);
                        ((CardViewHolder) viewHolder).setAlpha(R.id.v_no_like_mask, 0 - ratio);
                    }
                    else {
                        ((CardViewHolder) viewHolder).setAlpha(R.id.iv_love, 0);
                        ((CardViewHolder) viewHolder).setAlpha(R.id.iv_del, 0);

                        ((CardViewHolder) viewHolder).setAlpha(R.id.v_no_like_mask, 0);
                        ((CardViewHolder) viewHolder).setAlpha(R.id.v_like_mask, 0);
                    }
                }
            }
        }

        // The side is judged by the card centre against the list centre. At exactly centre, the
        // previous value is kept.
        float disX = mRv.getWidth() / 2 - viewHolder.itemView.getX() - (viewHolder.itemView.getWidth() / 2);
        if (disX > 0) {
            isLeftSwipe = true;
        } else if (disX < 0) {
            isLeftSwipe = false;
        }
    }

}
