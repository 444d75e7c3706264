/*
 * Supplies rows for online orders in the classic order list. It reuses the parent provider's
 * binding and listener wiring, with one change: its own holder subclass hides the address row
 * after the parent has bound the cell.
 */
package com.cylebex.lanmei.order.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.databinding.VdbOrderListItemBinding;
import com.cylebex.lanmei.order.model.OrderListCellModel;

/**
 * Rows of online orders (video chat) in the classic order list: as the others, without a place.
 */
public class OrderOnLineListVHProvider extends OrderListVHProvider {

    public OrderOnLineListVHProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public OrderListVHProvider.OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        // The click listener is passed through unchanged, so taps behave as in the parent's rows.
        return new OrderViewHolder(VdbOrderListItemBinding.inflate(inflater, parent, false), listener);
    }

    public static class OrderViewHolder extends OrderListVHProvider.OrderViewHolder {

        public OrderViewHolder(VdbOrderListItemBinding binding, OnItemClickListener3<OrderListCellModel> listener) {
            super(binding, listener);
        }

        @Override
        public void bind(OrderListCellModel cell, int position) {
            // The parent bind runs first and may show the address row; hiding it afterwards is
            // what keeps it gone on recycled rows.
            super.bind(cell, position);
            binding.addrRl.setVisibility(View.GONE);
        }
    }
}
