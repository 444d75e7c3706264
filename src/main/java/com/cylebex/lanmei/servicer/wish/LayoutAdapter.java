/*
 * Binds followed servicers to cards that show a WishItem's avatar and nickname. Taps on the avatar
 * or on the delete icon go to the WishListEventHandler passed in, which decides what follows.
 */
package com.cylebex.lanmei.servicer.wish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.adapter.BaseAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.wish.model.WishItem;
import com.cylebex.lanmei.servicer.wish.view.WishListEventHandler;

import java.util.List;

/**
 * Cards of the followed servicers, each 80% of the pager wide so the neighbours show.
 */
public class LayoutAdapter extends BaseAdapter<WishItem> {

    private final WishListEventHandler mHandler;

    public LayoutAdapter(Context context, List<WishItem> list, WishListEventHandler handler) {
        super(context, list);
        mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_wish_card, parent, false);
        // Overrides the inflated width with 4/5 of the screen width, not the parent's width; on a
        // 1080 px wide screen a card is 864 px wide.
        view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // An empty anonymous holder is enough because onBindViewHolder looks up its views on
        // itemView on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WishItem item = mData.get(position);
        View view = holder.itemView;
        Phoenix.with((SimpleDraweeView) view.findViewById(R.id.sdv_face)).load(item.face_url);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.nickname);
        // Listeners are set again on every bind, so a recycled card reports the item now at its
        // position, captured as final.
        view.findViewById(R.id.sdv_face).setOnClickListener(v -> mHandler.onPlayClick(item));
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> mHandler.onDeleteClick(item));
    }
}
