/*
 * Wraps a data binding as a RecyclerView row, taking the context from the binding's root and
 * optionally keeping a click listener of one of two kinds.
 */
package com.norveza.beyond.viewholder;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.OnItemClickListener3;

/**
 * Row holder of a data binding layout; subclasses set the binding's variables in bind.
 */
public class BaseVdbViewHolder<M, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected B binding;
    protected Context mContext;
    protected OnItemClickListener<M> mOnItemClickListener;
    protected OnItemClickListener3<M> mOnItemClickListener3;

    /**
     * The binding's root becomes the holder's item view, so the binding must already be inflated
     * when the holder is built.
     */
    public BaseVdbViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        mContext = binding.getRoot().getContext();
    }

    public BaseVdbViewHolder(B binding, OnItemClickListener<M> listener) {
        this(binding);
        mOnItemClickListener = listener;
    }

    /**
     * Each listener constructor sets only its own field and leaves the other null, so a subclass
     * must check which kind of listener it was given.
     */
    public BaseVdbViewHolder(B binding, OnItemClickListener3<M> listener) {
        this(binding);
        mOnItemClickListener3 = listener;
    }

    public void bind(M model, int position) {

    }
}
