/*
 * Shows a list of LuckActivityInfo items in a RecyclerView, building on BaseAdapter, which
 * supplies the inflater and the data list.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.viewholder.LuckActivityViewHolder;
import com.cylebex.lanmei.servicer.model.LuckActivityInfo;

import java.util.List;

public class LuckActivityAdapter extends BaseAdapter<LuckActivityInfo> {

    public LuckActivityAdapter(Context context, List<LuckActivityInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored, and the view holder inflates
        // that layout into parent itself.
        return new LuckActivityViewHolder(mLayoutInflater, R.layout.home_luck_activity_item, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LuckActivityViewHolder viewHolder = (LuckActivityViewHolder) holder;
        // The holder receives both the item at this position and the position itself.
        viewHolder.bind(mData.get(position), position);
    }

}
