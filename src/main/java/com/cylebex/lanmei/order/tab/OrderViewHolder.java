/*
 * Fills one order row from its OrderListCellModel through data binding, with prices, times and a
 * next button, and sends clicks to the OnItemClickListener3. A tap on the row sends code 1 and a
 * tap on next sends code 2, which OrderTab.onClick turns into store or payment navigation. Null
 * data clears every field.
 */
package com.cylebex.lanmei.order.tab;

import android.view.View;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.cylebex.lanmei.databinding.VdbOrderItemLmzBinding;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListCellModel;

public class OrderViewHolder extends BaseVdbViewHolder<OrderListCellModel, VdbOrderItemLmzBinding> {

    /**
     * Set again on every bind, so it always holds the data of the last cell bound.
     */
    OrderInfo orderInfo;

    public OrderViewHolder(VdbOrderItemLmzBinding binding, OnItemClickListener3<OrderListCellModel> listener) {
        super(binding, listener);
    }

    @Override
    public void bind(final OrderListCellModel cellModel, final int position) {
        super.bind(cellModel, position);

        binding.setOrder(cellModel.getData());

        orderInfo = cellModel.getData();

        if (orderInfo != null) {
            binding.tvChatPrice.setText(orderInfo.price);
            binding.tvGiftPrice.setText(orderInfo.gift_price);
            binding.tvTime.setText(orderInfo.time);
            binding.tvChatTime.setText(orderInfo.total_call_time);
            binding.tvTotalPrice.setText(orderInfo.total_price);
            // The next button is shown and wired only when is_self is 1; in every other case it is
            // hidden.
            if (orderInfo.is_self == 1) {
                binding.tvNext.setVisibility(View.VISIBLE);
                binding.tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(binding.tvNext, cellModel, position, 2);
                        }
                    }
                });

            } else {
                binding.tvNext.setVisibility(View.GONE);
            }

        } else {
            // Clears each field and the next listener, so a reused view does not keep text or
            // clicks from the row it showed before.
            binding.tvChatPrice.setText("");
            binding.tvGiftPrice.setText("");
            binding.tvTime.setText("");
            binding.tvChatTime.setText("");
            binding.tvTotalPrice.setText("");
            binding.tvNext.setVisibility(View.GONE);
            binding.tvNext.setOnClickListener(null);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener3 != null) {
                    mOnItemClickListener3.onClick(binding.tvNext, cellModel, position, 1);
                }
            }
        });

        // Applies the pending binding right away, so the row has its values before the
        // RecyclerView measures and draws it.
        binding.executePendingBindings();
    }
}
