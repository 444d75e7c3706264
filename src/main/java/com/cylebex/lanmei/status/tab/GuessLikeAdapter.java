/*
 * Adapter for a list of CoachUserInfo users in which every row is a HomeUserViewHolder3, and each
 * row is given the click listener passed to the constructor.
 */
package com.cylebex.lanmei.status.tab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.viewholder.HomeUserViewHolder3;

import java.util.List;

public class GuessLikeAdapter extends BaseAdapter<CoachUserInfo> {

    public GuessLikeAdapter(Context context, List<CoachUserInfo> data, OnItemClickListener<CoachUserInfo> onUserClickListener) {
        super(context, data, onUserClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeUserViewHolder3(mLayoutInflater, parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only HomeUserViewHolder3, whatever the
        // view type. The position indexes mData directly.
        final CoachUserInfo info = mData.get(position);

        final HomeUserViewHolder3 userViewHolder = (HomeUserViewHolder3) holder;
        userViewHolder.bind(info, position);
    }

}
