/*
 * Adapter for the order tab that inflates one row layout per item and binds each
 * OrderListCellModel from the paging request, passing the click listener into every view holder.
 * All rows share view type 0.
 */
package com.cylebex.lanmei.order.tab;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.databinding.VdbOrderItemLmzBinding;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.model.OrderListRequest;

public class OrderAdapter extends BasePagingListAdapter<OrderListRequest> {
    private OnItemClickListener3<OrderListCellModel> mOnItemClickListener3;

    public OrderAdapter(OrderListRequest list, OnItemClickListener3<OrderListCellModel> itemClickListener) {
        super(list);
        mOnItemClickListener3 = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        VdbOrderItemLmzBinding itemYlzBinding = VdbOrderItemLmzBinding.inflate(mLayoutInflater, parent, false);
        return new OrderViewHolder(itemYlzBinding, mOnItemClickListener3);
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        OrderListCellModel vm = mList.getItem(position);
        // The cast holds because onCreateBLMViewHolder only ever creates OrderViewHolder.
        OrderViewHolder orderViewHolder = ((OrderViewHolder) holder);
        orderViewHolder.bind(vm, position);
    }

    @Override
    public int getBLMItemViewType(int i) {
        return 0;
    }
}
