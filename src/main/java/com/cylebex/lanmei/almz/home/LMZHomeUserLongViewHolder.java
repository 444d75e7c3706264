/*
 * Shows one coach user as the taller card used for the second list row. The constructor inflates
 * the layout, looks up the views and works out the image size once. bind then fills in the
 * picture, nickname, age, intro and city and installs a click handler for that model. Recycled
 * holders are bound again, so each of these shown fields is either set or hidden on every call,
 * clearing what the previous model left behind.
 */
package com.cylebex.lanmei.almz.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.utils.Utils;

public class LMZHomeUserLongViewHolder extends BaseViewHolder<CoachUserInfo> {

    private TextView tv_nickname;
    private SimpleDraweeView sdv_avatar;
    private TextView tv_sex_age;
    private TextView tv_excitement;
    private TextView tv_info;
    private TextView iv_star;
    private TextView iv_label;
    private TextView tv_position;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private int itemW;
    private int itemH;

    public LMZHomeUserLongViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(inflater.inflate(R.layout.lmz_home_user_item2, parent, false));
        mOnItemClickListener = onItemClickListener;

        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = (TextView) itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);

        // The image width is half the screen width less 6dp. For example, a 1080px screen at scale
        // 3 gives (1080 - 18) / 2 = 531px. The height is a fixed 313dp, which is 939px at that
        // scale.
        itemW = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(mContext, 6)) / 2;
        itemH = DensityUtil.dip2px(mContext, 313);
    }

    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // Without index_pic a bundled placeholder is set, so a recycled card does not keep the
        // previous user's picture.
        if (!TextUtils.isEmpty(cellModel.index_pic)) {
            Phoenix.with(sdv_avatar)
                    .setWidth(itemW)
                    .setHeight(itemH)
                    .load(cellModel.index_pic);
        } else {
            sdv_avatar.setActualImageResource(R.drawable.img_placeholder_big);
        }

        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        } else {
            // An empty name is written as empty text rather than skipped, which clears the text
            // from the last bind.
            tv_nickname.setText("");
        }

        // The age icon is set again on every bind, and the age is written as text through
        // String.valueOf.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_home_age);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_sex_age.setText(String.valueOf(cellModel.age));

        if (!TextUtils.isEmpty(cellModel.intro)) {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setText(cellModel.intro);
        } else {
            tv_info.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cellModel.city_name)) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(Utils.format(cellModel.city_name));
        } else {
            tv_position.setVisibility(View.GONE);
        }


        // A new listener is set on each bind, so it captures the current model and the position at
        // bind time. Nothing is sent when no listener was passed to the constructor.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
