package com.cylebex.lanmei.almz.harem.card.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 该类主要用于自定义的时候，拖拽Item之后的操作
 */
public interface ReItemTouchUIUtil {

    /**
     * 该方法主要用于Item被选中的时候
     *
     * @param view 当前选中的view,一般是ItemView
     */
    void onSelected(View view);

    /**
     * 该方法主要用于Item恢复默认状态
     *
     * @param view 当前的view,一般是ItemView
     */
    void clearView(View view);

    /**
     * 该方法主要用于绘制开始拖动的Item
     *
     * @param c                  canvas
     * @param recyclerView       RecyclerView
     * @param view               itemView
     * @param dX                 水平移动的距离
     * @param dY                 垂直移动的距离
     * @param actionState        当前的Action状态
     * @param isCurrentlyActive  用户是否和当前view有交互，如果是true代表还在executingAnimation或者handled
     *                           by the user interaction.
     */
    void onDraw(Canvas c, RecyclerView recyclerView, View view, 
                float dX, float dY, int actionState, boolean isCurrentlyActive);

    /**
     * 该方法主要是用于绘制出现在前面的item
     *
     * @param c                  canvas
     * @param recyclerView       RecyclerView
     * @param view               itemView
     * @param dX                 水平移动的距离
     * @param dY                 垂直移动的距离
     * @param actionState        当前的Action状态
     * @param isCurrentlyActive  用户是否和当前view有交互，如果是true代表还在executingAnimation或者handled
     *                           by the user interaction.
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                    float dX, float dY, int actionState, boolean isCurrentlyActive);
}
