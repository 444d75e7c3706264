/*
 * Shows a list of HomeCategoryInfo items, all with one item layout, and hands the banner-click
 * listener given to the constructor to each HomeCategoryItemViewHolder it creates.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.HomeCategoryInfo;
import com.cylebex.lanmei.home.viewholder.HomeCategoryItemViewHolder;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter<HomeCategoryInfo> {

    private OnBannerClickListener mOnBannerClickListener;

    public HomeCategoryAdapter(Context context, List<HomeCategoryInfo> data, OnBannerClickListener onBannerClickListener) {
        super(context, data);
        mOnBannerClickListener = onBannerClickListener;
    }

    /**
     * Swaps in the given list reference without copying it and redraws every row, so the caller's
     * list becomes the adapter's data.
     */
    public void updateAdapterData(List<HomeCategoryInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All positions share one holder class and layout, so viewType is not consulted.
        return new HomeCategoryItemViewHolder(mLayoutInflater, R.layout.home_category_item, parent, mOnBannerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeCategoryItemViewHolder viewHolder = (HomeCategoryItemViewHolder) holder;
        // The position is used directly as the index into mData, and bind receives both the item
        // and that position.
        HomeCategoryInfo product = mData.get(position);
        viewHolder.bind(product, position);
    }
}
