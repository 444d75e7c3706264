/*
 * Binds the summary card of the confirmation page from an OrderDetailInfo. It shows category, time
 * and formatted price, and a combined address line. Taps on the address line go to the page's
 * OnItemClickListener3 with action code 0 and the row position.
 */
package com.cylebex.lanmei.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderDetailInfo;

/**
 * The entrusted order being confirmed: what, when, where (tap: the place, action 0) and the total
 * price.
 */
public class VerifyDetailVHProvider extends ViewHolderProvider<OrderDetailInfo, RecyclerView.ViewHolder> {

    public VerifyDetailVHProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, final OnItemClickListener3 listener) {
        // The holder is an anonymous BaseViewHolder that inflates the card layout; each bind looks
        // its views up again by id.
        return new BaseViewHolder<OrderDetailInfo>(inflater, R.layout.vdb_order_verify_item, parent) {
            @Override
            public void bind(final OrderDetailInfo info, final int position) {
                ((TextView) findViewById(R.id.tv_verify_category)).setText(info.category_name);
                ((TextView) findViewById(R.id.tv_verify_time)).setText(info.time);
                ((TextView) findViewById(R.id.tv_verify_price)).setText(mContext.getString(R.string.order_price, info.price));
                TextView addr = findViewById(R.id.tv_verify_addr);
                // A description is appended after a space when present, so addr "A" with addr_desc
                // "B" shows "A B"; with no description only addr is shown.
                addr.setText(TextUtils.isEmpty(info.addr_desc) ? info.addr : info.addr + " " + info.addr_desc);
                // The line is hidden whenever addr is empty, even if a description exists.
                addr.setVisibility(TextUtils.isEmpty(info.addr) ? View.GONE : View.VISIBLE);
                addr.setOnClickListener(v -> {
                    // The listener can be null, in which case taps on the address do nothing.
                    if (listener != null) {
                        listener.onClick(v, info, position, 0);
                    }
                });
            }
        };
    }
}
