/*
 * Lays out only the last MAX_SHOW_COUNT adapter items as a pile, each centred horizontally at
 * MARGIN_TOP, with later items added on top. Cards below the top shrink by SCALE_GAP and drop by
 * TRANS_Y_GAP per level. The swipe callback animates these values as the top card moves.
 */
package com.cylebex.lanmei.almz.harem.swipecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 覆盖式卡片布局管理器
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // 重写生成默认layoutparams
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 先回收所有已附着的view，没有数据时直接返回
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }
        // 只布局最后MAX_SHOW_COUNT个item
        int min;
        if (itemCount < CardConfig.MAX_SHOW_COUNT) {
            min = 0;
        } else {
            // For example, 10 items put positions 10 - MAX_SHOW_COUNT through 9 on screen. Fewer
            // items than MAX_SHOW_COUNT are all shown.
            min = itemCount - CardConfig.MAX_SHOW_COUNT;
        }
        for (int position = min; position < itemCount; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            // 测量子view
            measureChildWithMargins(child, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(child);
            // Half the spare width on the left centres the card. A card wider than the list gets a
            // negative left edge.
            int l = widthSpace / 2;
            // 顶部留出固定间距
            int t = CardConfig.MARGIN_TOP;

            int r = l + getDecoratedMeasuredWidth(child);
            int b = t + getDecoratedMeasuredHeight(child);

            layoutDecoratedWithMargins(child, l, t, r, b);
            // 控制层叠View的位置
            // ItemView层叠效果,第一层不处理
            int level = itemCount - position - 1;
            if (level > 0) {
                child.setScaleX(1 - CardConfig.SCALE_GAP * level );
                // MAX_SHOW_COUNT - 1 层及以上的View要做特殊处理
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    child.setTranslationY(CardConfig.TRANS_Y_GAP * level);
                    child.setScaleY(1 - CardConfig.SCALE_GAP * level );
                }else {
                    // The deepest card takes the offset and height scale of the level above. It
                    // sits behind that card, narrower by one width step.
                    child.setTranslationY(CardConfig.TRANS_Y_GAP * (level - 1));
                    child.setScaleY(1 - CardConfig.SCALE_GAP * (level - 1 ));
                }
            }
        }
    }

}
