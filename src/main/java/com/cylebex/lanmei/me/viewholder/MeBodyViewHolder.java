/*
 * Holds one body section of the Me page: a vertical nested list of menu entries. bind uses the
 * middle menu when type is 1 and the bottom menu otherwise. It creates the NavViewAdapter on first
 * use and reuses it afterwards, so rebinding only swaps the data. Item clicks go to the listener
 * passed to the constructor.
 */
package com.cylebex.lanmei.me.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.home.adapter.NavViewAdapter;
import com.cylebex.lanmei.me.model.MeBlock;

import java.util.ArrayList;

public class MeBodyViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private RecyclerView mNavRecyclerView;
    private NavViewAdapter mNavViewAdapter;
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    /**
     * The layout manager is set once here; the adapter waits for the first bind, when the menu
     * list is known.
     */
    public MeBodyViewHolder(View itemView, OnItemClickListener<MenuInfo> onItemClickListener) {
        super(itemView);
        mContext = itemView.getContext();
        mOnItemClickListener = onItemClickListener;

        mNavRecyclerView = findViewById(R.id.rv_nav_view);
        mNavRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    public void bind(MeBlock data, int type) {
        if (type == 1) {
            ArrayList<MenuInfo> menuInfos = data.menu_middle;

            // A new adapter is also built if the list has lost its adapter, so a non-null
            // mNavViewAdapter alone is not enough. A holder rebound from type 1 to type 2 keeps
            // its adapter and only has its data replaced.
            if (mNavViewAdapter == null || mNavRecyclerView.getAdapter() == null) {
                mNavViewAdapter = new NavViewAdapter(mContext, menuInfos, mOnItemClickListener);
                mNavRecyclerView.setAdapter(mNavViewAdapter);
            } else {//当Adapter已存在，直接刷新数据
                mNavViewAdapter.updateAdapterData(menuInfos);
            }
        } else {
            ArrayList<MenuInfo> menuInfos = data.menu_bottom;

            if (mNavViewAdapter == null || mNavRecyclerView.getAdapter() == null) {
                mNavViewAdapter = new NavViewAdapter(mContext, menuInfos, mOnItemClickListener);
                mNavRecyclerView.setAdapter(mNavViewAdapter);
            } else {//当Adapter已存在，直接刷新数据
                mNavViewAdapter.updateAdapterData(menuInfos);
            }
        }
    }

    @SuppressWarnings({"TypeParameterHidesVisibleType", "unchecked"})
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
}
