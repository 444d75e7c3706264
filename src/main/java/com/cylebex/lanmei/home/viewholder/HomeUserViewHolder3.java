/*
 * Binds one coach user record into the home_user_item3 layout in the same order as the two-column
 * holder, but without position-based padding. The constructor caches the child views. bind loads
 * an avatar sized to the full display width, then the nickname, sex/age badge, star, status, tag,
 * service text and position. It then installs a click listener that reports the model and position
 * to the listener given at construction.
 */
package com.cylebex.lanmei.home.viewholder;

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

public class HomeUserViewHolder3 extends BaseViewHolder<CoachUserInfo> {

    private TextView tv_nickname;
    private TextView tv_sex_age;
    private TextView iv_label;
    private SimpleDraweeView sdv_avatar;
    private TextView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public HomeUserViewHolder3(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> listener) {
        super(inflater.inflate(R.layout.home_user_item3, parent, false));
        mOnItemClickListener = listener;

        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = (TextView) itemView.findViewById(R.id.tv_sex_age);
        iv_label = (TextView) itemView.findViewById(R.id.iv_label);
        sdv_avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        // In this layout iv_star is a TextView, unlike the ImageView with the same id in
        // home_user_item2, so the cast must match home_user_item3.
        iv_star = (TextView) itemView.findViewById(R.id.iv_star);
        tv_info = (TextView) itemView.findViewById(R.id.tv_info);
        tv_position = (TextView) itemView.findViewById(R.id.tv_position);
        tv_excitement = (TextView) itemView.findViewById(R.id.tv_excitement);
    }


    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

            if(!TextUtils.isEmpty(cellModel.face_url)){
                // Width and height both equal the display width in pixels, so the request is a
                // full-width square; a 1080px display gives a 1080x1080 request.
                int width = DensityUtil.getDisplayWidth(mContext);
                Phoenix.with(sdv_avatar).setWidth(width).setHeight(width).load(cellModel.face_url);
            }else{
                // With no URL the bundled placeholder replaces any photo left from an earlier
                // bind.
                sdv_avatar.setActualImageResource(R.drawable.img_placeholder_big);
            }
            if (!TextUtils.isEmpty(cellModel.nickname)) {
                tv_nickname.setText(cellModel.nickname);
            } else {
                // Clearing the text to "" keeps a recycled card from showing the previous
                // nickname.
                tv_nickname.setText("");
            }
        // The icon and the background are chosen by separate tests: the boy icon only for sex 1,
        // and the girl background only for sex 2.
        Drawable leftDrawable = ContextCompat.getDrawable(
                itemView.getContext(),
                cellModel.sex == 1 ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == 2 ? R.drawable.bg_girl : R.drawable.bg_boy);
        // String.valueOf is needed because setText(int) would look the age up as a string resource
        // id.
        tv_sex_age.setText(String.valueOf(cellModel.age));
        iv_star.setVisibility(cellModel.is_star==1?View.VISIBLE:View.GONE);
        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setText(cellModel.rocket_tag);
        } else {
            iv_label.setVisibility(View.GONE);
        }

            // The service text appears only when service_declar is non-empty, so a recycled card
            // hides the previous user's text.
            if (!TextUtils.isEmpty(cellModel.service_declar)) {
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText(cellModel.service_declar);
            } else {
                tv_info.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cellModel.postion_str)) {
                tv_position.setVisibility(View.VISIBLE);
                tv_position.setText(cellModel.postion_str);
            } else {
                tv_position.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so a click reports the model and position of
            // the current bind.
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
