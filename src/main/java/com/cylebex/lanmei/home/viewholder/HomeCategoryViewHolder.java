/*
 * Shows a block of category banners as a horizontal nested RecyclerView inside one row of the home
 * list. The constructor attaches a horizontal linear layout manager. The first bind creates a
 * HomeCategoryAdapter from the block's speedy_banner_img list and the click listener. Later binds
 * pass the new list to that same adapter.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.adapter.HomeCategoryAdapter;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.HomeCategoryBlock;

public class HomeCategoryViewHolder extends BaseViewHolder<HomeCategoryBlock> {

    private RecyclerView recyclerHomeCategory;
    private LinearLayoutManager layoutManager;
    private HomeCategoryAdapter mHomeCategoryAdapter;
    /**
     * Kept only so it can be handed to the adapter when the adapter is first created.
     */
    private OnBannerClickListener mOnBannerClickListener;
    public HomeCategoryViewHolder(LayoutInflater inflater, ViewGroup parent,
                                  OnBannerClickListener l) {
        super(inflater, R.layout.home_category_layout, parent);
        mOnBannerClickListener = l;
        recyclerHomeCategory = (RecyclerView)itemView.findViewById(R.id.recycler_home_category);
        // false keeps the normal item order, without reversing.
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerHomeCategory.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(HomeCategoryBlock cellModel, int position) {
        super.bind(cellModel, position);
        // 已有适配器时只更新数据
        if (mHomeCategoryAdapter != null && recyclerHomeCategory.getAdapter() != null) {
            // This path runs only when both the field and the RecyclerView hold an adapter. If
            // either is null, the else branch builds a fresh adapter from the same list and
            // attaches it.
            mHomeCategoryAdapter.updateAdapterData(cellModel.speedy_banner_img);
        } else {
            // 1.创建适配器 加载数据
             mHomeCategoryAdapter = new HomeCategoryAdapter(mContext, cellModel.speedy_banner_img, mOnBannerClickListener);
            // 2.设置数据适配器
            recyclerHomeCategory.setAdapter(mHomeCategoryAdapter);

        }
    }
}
