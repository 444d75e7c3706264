// Stand-in for the RecyclerView-FlexibleDivider library (not served here): only the members this app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A line below each item, inset by the left and right margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, 0, size);
    }

    /**
     * The line spans the child's own left and right edges less the margins, unlike the library,
     * which spans the parent's width inside its padding.
     */
    @Override
    protected Rect dividerBounds(View child, int size) {
        int top = child.getBottom() + (int) child.getTranslationY();
        return new Rect(child.getLeft() + leftMargin, top, child.getRight() - rightMargin, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
