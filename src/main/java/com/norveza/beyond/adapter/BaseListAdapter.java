package com.norveza.beyond.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.norveza.beyond.viewholder.provider.ViewHolderProviderPool;

/**
 * Adapter over a list request. By default each row is built by the ViewHolderProvider registered
 * in ViewHolderProviderPool for the class of its item, and a click on a row goes to the
 * OnItemClickListener; subclasses override the BLM hooks to build rows themselves.
 */
public class BaseListAdapter<L extends BaseListRequest> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected L mList;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemClickListener3 mOnItemClickListener3;

    public BaseListAdapter(L list) {
        mList = list;
        setFooterViewType();
    }

    /**
     * Hook for adapters that add a footer row type; none here.
     */
    protected void setFooterViewType() {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemClickListener3(OnItemClickListener3 listener) {
        mOnItemClickListener3 = listener;
    }

    /**
     * Shows another list (or the same one changed).
     */
    public void updateAdapterData(L list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getBLMItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return onCreateBLMViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindBLMViewHolder(holder, position, getItemViewType(position));
    }

    public int getBLMItemViewType(int position) {
        return ViewHolderProviderPool.getViewType(mList.getItem(position));
    }

    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        ViewHolderProvider provider = ViewHolderProviderPool.getProvider(viewType);
        if (provider == null) {
            // Item without a registered provider (or null): an empty row.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        if (provider.isUseListener()) {
            return provider.onCreateViewHolder(mLayoutInflater, parent, mOnItemClickListener3);
        }
        return provider.onCreateViewHolder(mLayoutInflater, parent);
    }

    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        final Object item = mList.getItem(position);
        if (mOnItemClickListener != null) {
            // Set before bind, so a holder handling its own row clicks replaces it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, item, position);
                    }
                }
            });
        }
        if (holder instanceof BaseVdbViewHolder) {
            ((BaseVdbViewHolder) holder).bind(item, position);
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(item, position);
        }
    }
}
