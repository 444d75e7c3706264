package com.cylebex.lanmei.almz.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every grid cell the top and bottom margins set, except the filtered rows.
 */
public class GridItemDecor extends AbsItemDecor<GridItemDecor> {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!isSkipped(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mMarginTop, 0, mMarginBottom);
        }
    }
}
