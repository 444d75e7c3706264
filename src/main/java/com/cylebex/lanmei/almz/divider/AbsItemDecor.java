/*
 * Base for item decorations whose setters return the concrete subclass type T, so calls chain.
 * Subclasses call isSkipped before they apply the margins.
 */
package com.cylebex.lanmei.almz.divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration built by chained setters; rows the filter accepts get no margins.
 */
public abstract class AbsItemDecor<T extends AbsItemDecor<T>> extends RecyclerView.ItemDecoration {

    public interface Filter {
        boolean skip(int position);
    }

    protected int mMarginTop;
    protected int mMarginBottom;
    protected Filter mFilter;

    public T setMarginTop(int px) {
        mMarginTop = px;
        return (T) this;
    }

    public T setMarginBottom(int px) {
        mMarginBottom = px;
        return (T) this;
    }

    public T filter(Filter filter) {
        mFilter = filter;
        return (T) this;
    }

    public T build() {
        return (T) this;
    }

    protected boolean isSkipped(int position) {
        // NO_POSITION, as for a view being removed, counts as skipped, and so does any position
        // the optional filter rejects.
        return position == RecyclerView.NO_POSITION || (mFilter != null && mFilter.skip(position));
    }
}
