/*
 * Base RecyclerView adapter that holds the item list, an inflater and an optional click listener
 * for subclasses. It counts rows but leaves creating and binding them to subclasses. The inflater
 * comes from the constructor's context, or from the RecyclerView on attach when that context was
 * null.
 */
package com.norveza.beyond.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;

import java.util.List;

/**
 * Adapter over a plain list; subclasses create and bind the rows.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseAdapter(Context context, List<T> data) {
        if (context != null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
        mData = data;
    }

    public BaseAdapter(Context context, List<T> data, OnItemClickListener<T> listener) {
        this(context, data);
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Built without a context: use the list's.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }
}
