/*
 * Feeds the home screen's side menu into a RecyclerView and updates each entry's badge state as it
 * binds it. An item with id "msg" has its unread count cleared, "order" loses its new-message
 * flag, and "wish" takes its has_new value from AppConfig.wishNew. These changes are written into
 * the shared MenuInfo objects on every bind. The row click listener is handed to each holder when
 * it is created.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.home.viewholder.NavViewHolder;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.ArrayList;

/**
 * 首页左侧菜单
 */

public class NavViewAdapter extends RecyclerView.Adapter<NavViewHolder> {

    /**
     * Null is allowed and yields an empty list.
     */
    private ArrayList<MenuInfo> menuSide;

    private LayoutInflater mInflater;
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavViewAdapter(Context context, ArrayList<MenuInfo> menu, OnItemClickListener<MenuInfo> listener) {
        mInflater = LayoutInflater.from(context);
        this.menuSide = menu;
        this.mOnItemClickListener = listener;
    }

    public void updateAdapterData(ArrayList<MenuInfo> menuSide) {
        this.menuSide = menuSide;
        notifyDataSetChanged();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(mInflater.inflate(R.layout.nav_item_main, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        if (hasMenu()) {
            MenuInfo info = menuSide.get(position);
            // TextUtils.equals accepts a null id, which then matches none of the three cases and
            // leaves the item unchanged.
            if (TextUtils.equals("msg", info.id)) {
                info.unreadMessageCount = 0;
            } else if (TextUtils.equals("order", info.id)) {
                info.orderNewMessage = false;
            } else if (TextUtils.equals("wish", info.id)) {
                info.has_new = AppConfig.wishNew.get().intValue();
            }
            // 最后一项不显示分割线
            holder.bind(info, position, position < (menuSide.size() - 1));
        }
    }

    @Override
    public int getItemCount() {
        if (hasMenu()) {
            return menuSide.size();
        } else {
            return 0;
        }
    }

    private boolean hasMenu() {
        return menuSide != null;
    }

}
