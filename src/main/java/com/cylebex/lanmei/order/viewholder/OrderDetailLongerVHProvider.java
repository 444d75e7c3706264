/*
 * Supplies the order detail row for an extension: a holder over the longer layout that writes the
 * category name, the duration text and the price into three text views.
 */
package com.cylebex.lanmei.order.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderDetailLonger;

/**
 * Row of the order detail showing the order's extension: what, how long, price.
 */
public class OrderDetailLongerVHProvider extends ViewHolderProvider<OrderDetailLonger, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new BaseViewHolder<OrderDetailLonger>(inflater, R.layout.vdb_order_detail_item_longer, parent) {
            // Every bind rewrites all three views, so a recycled row keeps nothing of its last
            // item. The price goes into the order_price string as a format argument, so the
            // resource controls how it reads.
            @Override
            public void bind(OrderDetailLonger longer, int position) {
                ((TextView) findViewById(R.id.tv_longer_category)).setText(longer.category_name);
                ((TextView) findViewById(R.id.tv_longer_time)).setText(longer.time);
                ((TextView) findViewById(R.id.tv_longer_price)).setText(mContext.getString(R.string.order_price, longer.price));
            }
        };
    }
}
