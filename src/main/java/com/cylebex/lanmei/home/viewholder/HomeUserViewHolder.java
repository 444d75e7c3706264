/*
 * Binds one user card in a two-column grid of the home list. bind sets the padding from the
 * position, loads the avatar at a square size computed from the screen width, and fills the
 * nickname, sex-and-age, star, excitement, label and position views from the CoachUserInfo. It
 * then sets a click listener that reports the model and position. Every optional view is shown or
 * hidden on each bind according to its field, so a recycled card does not keep another user's
 * state.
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

public class HomeUserViewHolder extends BaseViewHolder<CoachUserInfo> {
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private TextView tv_nickname, tv_sex_age, iv_label, tv_position,tv_excitement;
    private ImageView iv_star;
    private SimpleDraweeView sdv_avatar;


    public HomeUserViewHolder(LayoutInflater inflater, ViewGroup parent,
                              OnItemClickListener<CoachUserInfo> l) {
        super(inflater.inflate(R.layout.home_user_item2, parent, false));
        mOnItemClickListener = l;
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);
    }

    /**
     * Exposes the avatar view so code holding this holder can reach it.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // Even positions get 5dp left and 2.5dp right padding; odd positions get 2.5dp left and
        // 5dp right. The top is 5dp and the bottom 0. When even positions sit in the left column,
        // two neighbouring cards are 2.5 + 2.5 = 5dp apart, the same as the 5dp outer edges.
        if (position % 2 == 0) {
            itemView.setPadding(DensityUtil.dipToPixels(itemView.getContext(), 5), DensityUtil.dipToPixels(itemView.getContext(), 5), DensityUtil.dipToPixels(itemView.getContext(), 2.5f), 0);
        } else {
            itemView.setPadding(DensityUtil.dipToPixels(itemView.getContext(), 2.5f), DensityUtil.dipToPixels(itemView.getContext(), 5), DensityUtil.dipToPixels(itemView.getContext(), 5), 0);
        }

        if (!TextUtils.isEmpty(cellModel.face_url)) {

            // The side is half of the screen width minus 15dp, and the integer division truncates.
            // For example, a 1080px screen at density 3 gives (1080 - 45) / 2 = 517px, used for
            // both the width and the height.
            int width = DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 15f);
            width = width / 2;
            Phoenix.with(sdv_avatar)
                    .setWidth(width)
                    .setHeight(width)
                    .load(cellModel.face_url);
        } else {
            // Clears the avatar so a recycled card does not show the previous user's image.
            sdv_avatar.setImageURI((Uri) null);
        }
        // An empty nickname clears the previous text on a recycled view.
        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        } else {
            tv_nickname.setText("");
        }

        // The narrower 40dp limit applies only when all of these hold: is_star is 1, rocket_tag is
        // non-empty and the nickname is longer than 3 characters. For example, is_star 1, a tag
        // and the nickname "abcd" give 40dp, while "abc" gives 60dp.
        if (cellModel.is_star == 1 && !TextUtils.isEmpty(cellModel.rocket_tag) && !TextUtils.isEmpty(cellModel.nickname) && cellModel.nickname.length() > 3) {
            tv_nickname.setMaxWidth(DensityUtil.dipToPixels(itemView.getContext(), 40));
        } else {
            tv_nickname.setMaxWidth(DensityUtil.dipToPixels(itemView.getContext(), 60));
        }

        // The icon tests sex == 1 and the background tests sex == 2. So sex 1 gets the boy icon
        // and background, sex 2 the girl icon and background, and any other value the girl icon on
        // the boy background.
        Drawable drawableLeft = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == 1 ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == 2 ? R.drawable.bg_girl : R.drawable.bg_boy);
        tv_sex_age.setText(String.valueOf(cellModel.age));

        // Only the value 1 shows the star or the excitement view; any other value hides it.
        iv_star.setVisibility(cellModel.is_star ==1 ? View.VISIBLE:View.GONE);
        tv_excitement.setVisibility(cellModel.status ==1 ? View.VISIBLE:View.GONE);

        // The label is shown only when rocket_tag has text, and is hidden otherwise, so no stale
        // tag remains.
        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setText(cellModel.rocket_tag);

        } else {
            iv_label.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cellModel.postion_str)) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(cellModel.postion_str);
        } else {
            tv_position.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this bind's model and position. With
        // no listener, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
