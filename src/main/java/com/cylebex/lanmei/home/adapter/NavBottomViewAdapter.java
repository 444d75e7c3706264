/*
 * Feeds the home screen's bottom menu, a list of MenuInfo, into a RecyclerView with one
 * BottomMenuViewHolder per entry. The click listener given to the constructor is handed to every
 * holder it creates, and updateAdapterData swaps in a new list and redraws every row.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.home.viewholder.BottomMenuViewHolder;

import java.util.ArrayList;

/**
 * 首页底部菜单
 */

public class NavBottomViewAdapter extends RecyclerView.Adapter<BottomMenuViewHolder> {

    /**
     * May be null, in which case the adapter reports zero items instead of failing.
     */
    private ArrayList<MenuInfo> menuBottom;

    private LayoutInflater mInflater;
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavBottomViewAdapter(Context context, ArrayList<MenuInfo> menu, OnItemClickListener<MenuInfo> listener) {
        mInflater = LayoutInflater.from(context);
        this.menuBottom = menu;
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the given list reference rather than copying it, then refreshes all rows because no
     * finer change is reported.
     */
    public void updateAdapterData(ArrayList<MenuInfo> menuBottom) {
        this.menuBottom = menuBottom;
        notifyDataSetChanged();
    }

    @Override
    public BottomMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomMenuViewHolder(mInflater.inflate(R.layout.nav_bottom_item_main, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(BottomMenuViewHolder holder, int position) {
        // This guard matches getItemCount, so with a null list nothing is bound.
        if (hasMenu()) {
            holder.bind(menuBottom.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (hasMenu()) {
            return menuBottom.size();
        } else {
            return 0;
        }
    }

    private boolean hasMenu() {
        return menuBottom != null;
    }

}
