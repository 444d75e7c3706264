/*
 * Feeds a RecyclerView from a list of UserCardInfo that the caller supplies. Each row is a
 * CardViewHolder2 inflated from lmz_item_swipe_card2, and every row shares one click listener. The
 * list is kept by reference, so the item count and the bound data follow the caller's changes once
 * the adapter is notified.
 */
package com.cylebex.lanmei.almz.harem.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.harem.UserCardInfo;

import java.util.List;

public class CardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    private List<UserCardInfo> mDatas;
    private OnItemClickListener<UserCardInfo> mOnItemClickListener;

    public CardAdapter2(Context context, List<UserCardInfo> list, OnItemClickListener<UserCardInfo> onItemClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = list;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder2(mInflater.inflate(R.layout.lmz_item_swipe_card2, parent, false), mOnItemClickListener);
    }

    /**
     * Binding casts to CardViewHolder2, which holds because onCreateViewHolder builds only that
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardViewHolder2) holder).bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
