/*
 * Wraps a row view for a RecyclerView. It can inflate the row from a layout against the parent
 * without attaching it, and it offers a typed findViewById over the row.
 */
package com.norveza.beyond.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;

/**
 * Row holder of a plain (non data binding) layout. With a listener, a click on the row reports
 * the item bound last.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent only supplies the
     * layout params.
     */
    public BaseViewHolder(LayoutInflater inflater, @LayoutRes int layoutRes, ViewGroup parent) {
        this(inflater.inflate(layoutRes, parent, false));
    }

    public BaseViewHolder(LayoutInflater inflater, @LayoutRes int layoutRes, ViewGroup parent,
                          OnItemClickListener<T> listener) {
        this(inflater, layoutRes, parent);
        mOnItemClickListener = listener;
    }

    /**
     * Each bind replaces the row's click listener with one that captures this item and position,
     * so a recycled row reports its new item. Subclasses that override bind need to call super to
     * keep this.
     */
    public void bind(final T item, final int position) {
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            });
        }
    }

    /**
     * The generic return type lets callers assign the result to any View subclass without a cast;
     * a wrong type fails with ClassCastException at the assignment.
     */
    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
