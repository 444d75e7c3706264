/*
 * Shows one coach user as the regular card used for every user row except the second. The
 * constructor inflates the layout, finds the views and computes the image size once. bind then
 * sets the picture, nickname, age, intro and city and attaches a click handler for that model.
 * Because holders are recycled, each of these shown fields is written or hidden on every bind, so
 * no value carries over from an earlier model.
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

public class LMZHomeUserViewHolder extends BaseViewHolder<CoachUserInfo> {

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

    public LMZHomeUserViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(inflater.inflate(R.layout.lmz_home_user_item, parent, false));
        mOnItemClickListener = onItemClickListener;

        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = (TextView) itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);

        // Width is half the display width minus 6dp. For example, at scale 3 on a 1080px display
        // this is (1080 - 18) / 2 = 531px. Height is a fixed 287dp, which is 861px at that scale.
        itemW = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(mContext, 6)) / 2;
        itemH = DensityUtil.dip2px(mContext, 287);
    }

    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // With no index_pic the placeholder drawable is shown instead, replacing any picture from
        // the last bound user.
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
            // An empty nickname still overwrites the text view, so a reused card shows no stale
            // name.
            tv_nickname.setText("");
        }

        // The left age icon is reapplied on each bind, and String.valueOf gives the age's text
        // form.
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


        // The listener is replaced on each bind so that it holds this model and its bind-time
        // position. It does nothing when the adapter passed no listener.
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
