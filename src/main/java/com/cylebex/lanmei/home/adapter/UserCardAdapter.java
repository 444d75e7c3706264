/*
 * Shows coach user cards from a list of CoachUserInfo, and hands a column count and a click
 * listener to each card holder. updateAdapterData replaces both the list and the column count,
 * then refreshes every row.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.viewholder.UserCardViewHolder;

import java.util.List;

public class UserCardAdapter extends BaseAdapter<CoachUserInfo> {

    /**
     * Read only when a holder is created, so holders built before a change keep the column count
     * they were made with.
     */
    private int column;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public UserCardAdapter(Context context, List<CoachUserInfo> dataList, int column, OnItemClickListener<CoachUserInfo> listener) {
        super(context, dataList);
        this.column = column;
        this.mOnItemClickListener = listener;
    }

    public void updateAdapterData(List<CoachUserInfo> dataList, int column) {
        this.mData = dataList;
        this.column = column;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserCardViewHolder(mLayoutInflater, parent, mOnItemClickListener, column);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserCardViewHolder viewHolder = (UserCardViewHolder) holder;
        // bind receives the item and its position but not the column count.
        viewHolder.bind(mData.get(position), position);
    }

}
