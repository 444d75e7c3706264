/*
 * Binds one user card in a grid. It shows the avatar, the nickname, a sex and age badge, a star
 * marker, a status marker, a tag, an info line and an age and city line, and it forwards clicks to
 * a listener supplied at construction. The constructor derives a cell width from the screen width
 * and the span count, and bind uses that width as the requested avatar size. Every text field is
 * set to an empty string when its value is missing, so a recycled holder never keeps the previous
 * user's text.
 */
package com.cylebex.lanmei.home.viewholder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;

public class UserCardViewHolder extends BaseViewHolder<CoachUserInfo> {

    private TextView tv_nickname;
    private TextView tv_sex_age;
    private TextView iv_label;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;
    /**
     * May be null, in which case clicks are ignored.
     */
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    /**
     * The screen width is divided by 3 when spanCount is 3 and by 2 for any other value. For
     * example, a 1080 px screen gives 360 with 3 spans and 540 with 2 (or 4) spans.
     */
    private int itemDimensionSize;

    public UserCardViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener <CoachUserInfo>itemClickListener, int spanCount) {
        super(inflater.inflate(R.layout.user_card_item, parent, false));
        mOnItemClickListener = itemClickListener;
        if (spanCount == 3) {
            itemDimensionSize = DensityUtil.getDisplayWidth(itemView.getContext()) / 3;
        } else {
            itemDimensionSize = DensityUtil.getDisplayWidth(itemView.getContext()) / 2;
        }
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);
    }

    /**
     * Exposes the avatar view to code outside the holder.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        if (!TextUtils.isEmpty(cellModel.face_url)) {
            // The avatar is requested at the cell width by 160 dp, so the decoded size matches the
            // card. An empty URL clears the view.
            Phoenix.with(sdv_avatar).setWidth(itemDimensionSize).setHeight(DensityUtil.dipToPixels(mContext, 160)).load(cellModel.face_url);
        } else {
            sdv_avatar.setImageURI((Uri) null);
        }

        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        } else {
            tv_nickname.setText("");
        }

        // The icon is the boy icon only when sex is 1, and the girl icon for any other value. The
        // background is the girl background only when sex is 2, and the boy background otherwise.
        Drawable drawableSex = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == 1 ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawableSex, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == 2 ? R.drawable.bg_girl : R.drawable.bg_boy);
        // String.valueOf is needed because TextView.setText(int) would treat the age as a string
        // resource id.
        tv_sex_age.setText(String.valueOf(cellModel.age));

        // The star shows only when is_star is 1, and the status marker shows only when status is
        // 1. Both are set on every bind, so recycled holders are reset.
        iv_star.setVisibility(cellModel.is_star == 1 ? View.VISIBLE : View.GONE);
        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setText(cellModel.rocket_tag);
        } else {
            iv_label.setText("");
        }
        if (!TextUtils.isEmpty(cellModel.info_str)) {
            tv_info.setText(cellModel.info_str);
        } else {
            tv_info.setText("");
        }
        if (!TextUtils.isEmpty(cellModel.city_name)) {
            // Combines the age and the city with a space, so age 23 and city "X" give "23 X". If
            // the city is missing, the whole line is cleared even when an age exists.
            tv_position.setText(cellModel.age + " " +  cellModel.city_name);
        } else {
            tv_position.setText("");
        }

        // The listener is replaced on every bind so that a click reports the model and position of
        // the current binding, not of an earlier one.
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
