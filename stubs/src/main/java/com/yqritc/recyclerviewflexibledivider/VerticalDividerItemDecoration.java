// Stand-in for the RecyclerView-FlexibleDivider library (not served here): only the members this app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A line to the right of each item.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected Rect dividerBounds(View child, int size) {
        int left = child.getRight() + (int) child.getTranslationX();
        return new Rect(left, child.getTop(), left + size, child.getBottom());
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
