/*
 * Adds two row kinds to the paging list adapter: a block of previously chosen stores and a filter
 * head. Each is a run of chips inside ll_items, and all other rows go to the base class. The view
 * type is picked from the item's class in the StoreRequest. One callback receives history taps,
 * and filter taps as an index into mList.banner, and it is also set as the base class's
 * mOnItemClickListener3.
 */
package com.cylebex.lanmei.customer.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.FilterInfo;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.StoreRequest;
import com.cylebex.lanmei.customer.view.OnStoreListCallback;

/**
 * The store list: the stores chosen before, the filter row, then the stores (rows from
 * ViewHolderProviderPool).
 */
public class StoreListAdapter extends BasePagingListAdapter<StoreRequest> {

    /**
     * The only two types this class builds itself; any other type is passed to the base class.
     */
    private static final int TYPE_HISTORY = 10000;
    private static final int TYPE_HEAD = 10001;

    private final OnStoreListCallback mCallback;

    public StoreListAdapter(StoreRequest list, OnStoreListCallback callback) {
        super(list);
        mCallback = callback;
        // The same callback also handles the base class's item clicks.
        mOnItemClickListener3 = callback;
    }

    @Override
    public int getBLMItemViewType(int position) {
        Object item = mList.getItem(position);
        if (item instanceof StoreRequest.HistoryBlock) {
            return TYPE_HISTORY;
        }
        // Items that are neither HistoryBlock nor FilterHead keep the base class's type.
        return item instanceof StoreRequest.FilterHead ? TYPE_HEAD : super.getBLMItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HISTORY && viewType != TYPE_HEAD) {
            return super.onCreateBLMViewHolder(parent, viewType);
        }
        int layout = viewType == TYPE_HISTORY ? R.layout.vdb_store_list_history : R.layout.vdb_store_list_head;
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType != TYPE_HISTORY && viewType != TYPE_HEAD) {
            super.onBindBLMViewHolder(holder, position, viewType);
            return;
        }
        LinearLayout container = holder.itemView.findViewById(R.id.ll_items);
        // Chips are rebuilt on each bind because a recycled row still holds the previous ones.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (viewType == TYPE_HISTORY) {
            for (final StoreInfo info : ((StoreRequest.HistoryBlock) mList.getItem(position)).stores) {
                addItem(inflater, container, info.shopName).setOnClickListener(v -> mCallback.onHistoryClicked(info));
            }
        } else if (mList.banner != null) {
            // A null banner leaves the head empty. Each chip passes its index in banner, so
            // tapping the third filter calls smoothMoveToPosition(2).
            for (int i = 0; i < mList.banner.size(); i++) {
                FilterInfo info = mList.banner.get(i);
                final int index = i;
                // up_name is shown when it is non-empty, otherwise name.
                addItem(inflater, container, TextUtils.isEmpty(info.up_name) ? info.name : info.up_name)
                        .setOnClickListener(v -> mCallback.smoothMoveToPosition(index));
            }
        }
    }

    /**
     * Returns the chip so the caller can attach its own click action.
     */
    private View addItem(LayoutInflater inflater, LinearLayout container, String text) {
        TextView item = (TextView) inflater.inflate(R.layout.customer_chip, container, false);
        item.setText(text);
        container.addView(item);
        return item;
    }
}
