/*
 * Binds one menu entry in a RecyclerView. The constructor looks up the new-message badge, the
 * title and the icon views. bind fills them from a MenuInfo and sends item clicks to the listener
 * given at construction. Every view is set on each bind with a non-null item, so a recycled view
 * does not keep the previous entry's badge, icon or title.
 */
package com.cylebex.lanmei.home.viewholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.rxview.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;

import io.reactivex.functions.Consumer;

public class BottomMenuViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = BottomMenuViewHolder.class.getSimpleName();
    private SimpleDraweeView ivIcon;   // 图标
    private TextView tvTitle;
    private ImageView iv_new_msg;
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public BottomMenuViewHolder(View itemView,
                                OnItemClickListener<MenuInfo> l) {
        super(itemView);

        mOnItemClickListener = l;

        iv_new_msg = (ImageView) itemView.findViewById(R.id.iv_new_msg);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        ivIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
    }

    /**
     * A null menuInfo returns at once and leaves every view as the previous bind left it.
     */
    public void bind(final MenuInfo menuInfo,final int position) {

        if(menuInfo == null) return;

        // Any positive has_new shows the badge; zero or a negative value hides it.
        if(menuInfo.has_new > 0){
            iv_new_msg.setVisibility(View.VISIBLE);
        }else{
            iv_new_msg.setVisibility(View.GONE);
        }
        // An empty icon or title clears that view, so a recycled view never keeps the previous
        // item's image or text.
        if(!TextUtils.isEmpty(menuInfo.icon)){
            Phoenix.with(ivIcon)
                    .load(menuInfo.icon);
        }else{
            ivIcon.setImageURI((Uri) null);
        }
        if(!TextUtils.isEmpty(menuInfo.title)){
            tvTitle.setText(menuInfo.title);
        }else{
            tvTitle.setText("");
        }

        // The consumer captures this bind's menuInfo and position, and those are what a tap
        // reports.
        RxView.clicks(itemView, new Consumer<Object>() {
            @Override
            public void accept(Object o)throws Exception {
                // With no listener, taps are dropped.
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, menuInfo, position);
                }
            }
        });
    }
}
