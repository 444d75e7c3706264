// Stand-in for the RecyclerView-FlexibleDivider library (not served here): only the members this app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid line of the given color after each item (below it or to its right, see the
 * subclasses). The last item gets one only with showLastDivider().
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Thickness of the divider after the item at a position, in px. */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    private final Paint paint = new Paint();
    private final SizeProvider sizeProvider;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        sizeProvider = builder.sizeProvider;
        showLastDivider = builder.showLastDivider;
    }

    /** Size of the divider after the item at position, or 0 when it gets none. */
    private int sizeAt(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return 0;
        }
        if (!showLastDivider && position == adapter.getItemCount() - 1) {
            return 0;
        }
        return Math.max(0, sizeProvider.dividerSize(position, parent));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        setOffset(outRect, sizeAt(parent.getChildAdapterPosition(view), parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int size = sizeAt(parent.getChildAdapterPosition(child), parent);
            if (size > 0) {
                c.drawRect(dividerBounds(child, size), paint);
            }
        }
    }

    protected abstract void setOffset(Rect outRect, int size);

    protected abstract Rect dividerBounds(View child, int size);

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private final Context context;
        int color;
        SizeProvider sizeProvider;
        boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
