/*
 * Binds a MenuInfo into a navigation menu cell. The holder is a plain RecyclerView.ViewHolder
 * whose bind also takes a flag for showing the divider. bind hides both badges, then shows the one
 * that fits the menu id: the unread count for "msg" and the dot for "order" or "wish". It then
 * loads the icon, title and title colour, and registers a click through RxView that passes the
 * item view, model and position to the listener.
 */
package com.cylebex.lanmei.home.viewholder;

import android.graphics.Color;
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

public class NavViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private ImageView ivOrderNewMsg,iv_new;
    private TextView tvUnreadMsgNumber;
    private View v_line;

    private SimpleDraweeView ivIcon;

    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavViewHolder(View itemView, OnItemClickListener<MenuInfo> listener) {
        super(itemView);
        mOnItemClickListener = listener;

        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        ivOrderNewMsg = (ImageView) itemView.findViewById(R.id.iv_order_new_msg);
        tvUnreadMsgNumber = (TextView) itemView.findViewById(R.id.tv_unread_msg_number);
        ivIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
        iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
        v_line = itemView.findViewById(R.id.v_line);
    }

    /**
     * A null menuInfo returns before any view is touched, so the cell keeps whatever the previous
     * bind set.
     */
    public void bind(final MenuInfo menuInfo, final int position, boolean bShowDivisionLine) {
        if (menuInfo == null) {
            return;
        }
        v_line.setVisibility(bShowDivisionLine?View.VISIBLE:View.GONE);
        iv_new.setVisibility(menuInfo.is_new==1?View.VISIBLE:View.GONE);
        // Both badges are hidden first so that only the branch matching menuInfo.id can show one;
        // ids other than the three keep both hidden.
        ivOrderNewMsg.setVisibility(View.GONE);
        tvUnreadMsgNumber.setVisibility(View.GONE);
        if (TextUtils.equals("msg", menuInfo.id)) {
            // A count of 0 or less keeps the number hidden; for example, 3 shows the text "3".
            if (menuInfo.unreadMessageCount > 0) {
                tvUnreadMsgNumber.setVisibility(View.VISIBLE);
                tvUnreadMsgNumber.setText(String.valueOf(menuInfo.unreadMessageCount));
            } else {
                tvUnreadMsgNumber.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("order", menuInfo.id)) {
            if (menuInfo.orderNewMessage) {
                ivOrderNewMsg.setVisibility(View.VISIBLE);
            } else {
                ivOrderNewMsg.setVisibility(View.GONE);
            }
        }else if (TextUtils.equals("wish", menuInfo.id)) {
            if (menuInfo.has_new > 0) {
                ivOrderNewMsg.setVisibility(View.VISIBLE);
            } else {
                ivOrderNewMsg.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(menuInfo.icon)) {
            Phoenix.with(ivIcon).load(menuInfo.icon);
        } else {
            // A null Uri clears the image so a recycled cell does not show the previous icon; the
            // cast selects the Uri overload of setImageURI.
            ivIcon.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(menuInfo.title)) {
            tvTitle.setText(menuInfo.title);
        } else {
            tvTitle.setText("");
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without a leading '#'; the catch then leaves the previous text colour in place.
        try {
            if (!TextUtils.isEmpty(menuInfo.color)) {
                tvTitle.setTextColor(Color.parseColor(menuInfo.color));
            } else {
                // An empty color falls back to a fixed default colour.
                tvTitle.setTextColor(Color.parseColor("#181830"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The consumer captures this bind's menuInfo and position, so a click reports the item
        // shown at the time of the bind.
        RxView.clicks(itemView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, menuInfo, position);
                }
            }
        });
    }
}
