/*
 * Supplies the top row of the order detail. bind fills the party, category, time, price, number,
 * wish and status texts and wires the address, call and tips views. It also runs the wait
 * count-down when the order has one. Tapping the address reports action 0 to the listener, while
 * call and tips post the order on RxBus for the page. The count-down's start time is stored per
 * order number by the OrderDetailCallback, so a rebind continues the wait rather than restarting
 * it.
 */
package com.cylebex.lanmei.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderDetailCellModel;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.view.OrderDetailCallback;

/**
 * Top of the order detail: the other party, what, when, where (tap: the place, action 0),
 * price, status and the wait count-down; "call" asks for a call (RxBus 2005) and "tips" shows
 * the carefully-chosen tips (RxBus 67).
 */
public class OrderDetailTopVHProvider extends ViewHolderProvider<OrderDetailCellModel, RecyclerView.ViewHolder> {

    public OrderDetailTopVHProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, final OnItemClickListener3 listener) {
        return new BaseViewHolder<OrderDetailCellModel>(inflater, R.layout.vdb_order_detail_item_top, parent) {

            // One WaitCountDown per holder, tied to this row's timer view, so each bind can
            // restart or stop it.
            private final WaitCountDown mCountDown = new WaitCountDown((TextView) findViewById(R.id.tv_detail_timer));

            @Override
            public void bind(final OrderDetailCellModel cell, final int position) {
                final OrderDetailInfo info = cell.getData();
                ((TextView) findViewById(R.id.tv_detail_name)).setText(info.nickname);
                ((TextView) findViewById(R.id.tv_detail_status)).setText(info.status_tip);
                ((TextView) findViewById(R.id.tv_detail_category)).setText(info.category_name);
                ((TextView) findViewById(R.id.tv_detail_time)).setText(info.time);
                ((TextView) findViewById(R.id.tv_detail_price)).setText(mContext.getString(R.string.order_price, info.price));
                ((TextView) findViewById(R.id.tv_detail_no)).setText(mContext.getString(R.string.order_no, info.order_no_show));
                ((TextView) findViewById(R.id.tv_detail_desc)).setText(info.want_desc);
                TextView addr = findViewById(R.id.tv_detail_addr);
                // Address text is addr alone when there is no description, else addr, a space and
                // addr_desc. The view hides whenever addr is empty, even if addr_desc is set.
                addr.setText(TextUtils.isEmpty(info.addr_desc) ? info.addr : info.addr + " " + info.addr_desc);
                addr.setVisibility(TextUtils.isEmpty(info.addr) ? View.GONE : View.VISIBLE);
                // The lambda captures this bind's cell and position, so a tap reports the item now
                // shown.
                addr.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v, cell, position, 0);
                    }
                });
                View call = findViewById(R.id.tv_detail_call);
                call.setVisibility(info.show_phone == 1 ? View.VISIBLE : View.GONE);
                call.setOnClickListener(v -> RxBus.get().post(2005, info));
                View tips = findViewById(R.id.tv_detail_tips);
                // Shown only when carefully_tips is non-null and non-empty.
                tips.setVisibility(info.carefully_tips != null && !info.carefully_tips.isEmpty() ? View.VISIBLE : View.GONE);
                tips.setOnClickListener(v -> RxBus.get().post(67, info));
                if (info.wait_time > 0 && listener instanceof OrderDetailCallback) {
                    OrderDetailCallback callback = (OrderDetailCallback) listener;
                    // The first bind of an order records now as its start; later binds reuse it,
                    // so scrolling away and back does not reset the wait.
                    String startedAt = callback.getTimeStamp(info.order_no);
                    if (startedAt == null) {
                        startedAt = String.valueOf(System.currentTimeMillis());
                        callback.putTimeStamp(info.order_no, startedAt);
                    }
                    // End time in ms is start plus wait_time seconds: start 1000000 and wait_time
                    // 90 give 1090000. The 1000L keeps the product in long arithmetic.
                    mCountDown.start(callback.getCountDownTimer(), Long.parseLong(startedAt) + info.wait_time * 1000L);
                } else {
                    mCountDown.stop();
                }
            }
        };
    }
}
