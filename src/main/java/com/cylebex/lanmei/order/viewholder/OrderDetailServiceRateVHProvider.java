/*
 * Supplies the order detail row for a rating, used for both the servicer's and the client's
 * ratings. bind writes the comment text and time, then builds one tags text from the manner and
 * profile groups through append.
 */
package com.cylebex.lanmei.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.ServiceRate;

import java.util.ArrayList;

/**
 * Row of the order detail showing a rating: the comment, when, and the tags of manner and
 * profile.
 */
public class OrderDetailServiceRateVHProvider extends ViewHolderProvider<ServiceRate, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new BaseViewHolder<ServiceRate>(inflater, R.layout.vdb_order_detail_service_item_rate, parent) {
            @Override
            public void bind(ServiceRate rate, int position) {
                ((TextView) findViewById(R.id.tv_rate_text)).setText(rate.comment_text);
                ((TextView) findViewById(R.id.tv_rate_time)).setText(rate.add_time);
                // Each present group adds one line: manner "Manner" with [kind, on time] and
                // profile "Look" with [tidy] give "Manner: kind, on time\nLook: tidy".
                StringBuilder tags = new StringBuilder();
                if (rate.manner_arr != null) {
                    append(tags, rate.manner_arr.title, rate.manner_arr.tags);
                }
                if (rate.profile_arr != null) {
                    append(tags, rate.profile_arr.title, rate.profile_arr.tags);
                }
                ((TextView) findViewById(R.id.tv_rate_tags)).setText(tags);
            }
        };
    }

    /**
     * A newline goes first only when text is already there. A null title drops the label, and null
     * tags leave only the label.
     */
    private static void append(StringBuilder out, String title, ArrayList<String> tags) {
        if (out.length() > 0) {
            out.append('\n');
        }
        out.append(title == null ? "" : title + ": ");
        if (tags != null) {
            out.append(TextUtils.join(", ", tags));
        }
    }
}
