/*
 * Binds the single cell of the order-extension page from the OrderLongerInfo it carries. Each bind
 * shows the chosen duration and price, or defaults when nothing is chosen yet. Both tap areas post
 * that same OrderLongerInfo object on RxBus. The object is first stamped with typeOfItem, so the
 * receiver learns from the posted model which picker was asked for and can write the choice back
 * into it.
 */
package com.cylebex.lanmei.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbOrderLongerBinding;
import com.cylebex.lanmei.order.model.OrderLongerCellModel;
import com.cylebex.lanmei.order.model.OrderLongerInfo;

/**
 * The order being extended: the other party, the time range, the duration and the price. A tap
 * on the duration or the price asks the page for its picker (RxBus 13, typeOfItem 12 or 11).
 */
public class OrderLongerVHProvider extends ViewHolderProvider<OrderLongerCellModel, OrderLongerVHProvider.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        return new Holder(VdbOrderLongerBinding.inflate(inflater, parent, false));
    }

    static class Holder extends BaseVdbViewHolder<OrderLongerCellModel, VdbOrderLongerBinding> {

        Holder(VdbOrderLongerBinding binding) {
            super(binding);
        }

        @Override
        public void bind(OrderLongerCellModel cell, int position) {
            final OrderLongerInfo info = cell.getData();
            binding.setOrderLongerInfo(info);
            // With no duration chosen yet (null or ""), the label is formatted with "1", so a
            // fresh page shows one hour.
            binding.orderTime.setText(mContext.getString(R.string.order_longer_hours,
                    TextUtils.isEmpty(info.defineDurationStr) ? "1" : info.defineDurationStr));
            // Until a price is set the title prompts the user to choose one; after that it shows
            // the formatted price.
            binding.orderFeeTitle.setText(TextUtils.isEmpty(info.price)
                    ? mContext.getString(R.string.order_longer_choose_price) : mContext.getString(R.string.order_price, info.price));
            // Listeners are set again on every bind so that they capture the info of the row's
            // current cell, not of an earlier one from before recycling.
            binding.orderLongerTimeLayout.setOnClickListener(v -> pick(info, 12));
            binding.orderLongerFeeLayout.setOnClickListener(v -> pick(info, 11));
            // Applies the data-binding changes now, so a recycled row shows the new order in this
            // frame rather than the next.
            binding.executePendingBindings();
        }

        private void pick(OrderLongerInfo info, int typeOfItem) {
            // The flag stays on the shared model after posting; a later tap on the other area
            // overwrites it.
            info.typeOfItem = typeOfItem;
            RxBus.get().post(13, info);
        }
    }
}
