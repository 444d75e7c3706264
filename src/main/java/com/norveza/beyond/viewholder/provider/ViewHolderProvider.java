package com.norveza.beyond.viewholder.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;

/**
 * Builds the row holders of one model class (see ViewHolderProviderPool). A provider built with
 * true gets the adapter's OnItemClickListener3 and overrides the three-argument
 * onCreateViewHolder; otherwise it overrides the two-argument one.
 */
public abstract class ViewHolderProvider<M, VH extends RecyclerView.ViewHolder> {

    private final boolean mUseListener;

    public ViewHolderProvider() {
        this(false);
    }

    public ViewHolderProvider(boolean useListener) {
        mUseListener = useListener;
    }

    public boolean isUseListener() {
        return mUseListener;
    }

    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent, null);
    }

    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        throw new IllegalStateException(getClass().getName() + " overrides no onCreateViewHolder");
    }
}
