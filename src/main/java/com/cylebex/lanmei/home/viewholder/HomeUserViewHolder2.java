/*
 * Binds one coach user record into a grid cell. The constructor inflates home_user_item2 and
 * caches its child views, and bind fills them from the CoachUserInfo each time the list reuses the
 * holder. bind first sets the cell padding from the adapter position. It then loads the square
 * avatar, nickname, sex/age badge, star, status, tag and position, and finally installs a click
 * listener that passes the model and position to the listener given at construction. Each view
 * that bind touches is set in both the present and the absent case, so a recycled cell does not
 * keep the previous user's data.
 */
package com.cylebex.lanmei.home.viewholder;

import android.graphics.drawable.Drawable;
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

public class HomeUserViewHolder2 extends BaseViewHolder<CoachUserInfo> {

    private TextView tv_nickname;
    private TextView tv_sex_age;
    private TextView iv_label;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public HomeUserViewHolder2(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> listener) {
        // Inflating with attachToRoot false lets RecyclerView attach the item itself, while
        // passing parent still lets the root layout params resolve against it.
        super(inflater.inflate(R.layout.home_user_item2, parent, false));
        mOnItemClickListener = listener;

        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = (TextView) itemView.findViewById(R.id.tv_sex_age);
        iv_label = (TextView) itemView.findViewById(R.id.iv_label);
        sdv_avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        iv_star = (ImageView) itemView.findViewById(R.id.iv_star);
        tv_info = (TextView) itemView.findViewById(R.id.tv_info);
        tv_position = (TextView) itemView.findViewById(R.id.tv_position);
        tv_excitement = (TextView) itemView.findViewById(R.id.tv_excitement);
    }


    /**
     * Gives code outside the holder access to the avatar view.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

            // Two-column grid: the wider gap sits on the outer edge, swapped after the first seven items
            if(position<7){
                // Example: position 4 is below 7 and even, so it gets 5dp left and 2.5dp right;
                // position 8 is even but not below 7, so it gets 2.5dp left and 5dp right. The top
                // padding is 5dp and the bottom padding is 0 in every branch.
                if(position%2==0){
                    itemView.setPadding(
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(),2.5f),
                            0);
                }else{
                    itemView.setPadding(
                            DensityUtil.dipToPixels(itemView.getContext(), 2.5f),
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(),5),
                            0);
                }
            }else{
                if(position%2==0){
                    itemView.setPadding(
                            DensityUtil.dipToPixels(itemView.getContext(), 2.5f),
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(),5),
                            0);
                }else{
                    itemView.setPadding(
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(), 5),
                            DensityUtil.dipToPixels(itemView.getContext(),2.5f),
                            0);
                }
            }
            if(!TextUtils.isEmpty(cellModel.face_url)){
                // The avatar is requested as a square of half the display width after 15dp is
                // removed, and 15dp is the horizontal padding of two neighbouring cells (5 + 2.5 +
                // 2.5 + 5). For example, if the display is 1080px and 15dp is 45px, the size is
                // (1080 - 45) / 2 = 517px, with integer division dropping the half pixel.
                int width = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext,15))/2;
                Phoenix.with(sdv_avatar).setWidth(width).setHeight(width).load(cellModel.face_url);
            }else{
                // With no URL a bundled placeholder is shown instead, which replaces any photo
                // left from an earlier bind.
                sdv_avatar.setActualImageResource(R.drawable.img_placeholder_big);
            }
            if (!TextUtils.isEmpty(cellModel.nickname)) {
                tv_nickname.setText(cellModel.nickname);
            } else {
                // Clearing the text to "" keeps a recycled cell from showing the previous
                // nickname.
                tv_nickname.setText("");
            }
            // The nickname is capped at 40dp only when all four conditions hold. For example, a
            // star user with a tag and a five-character nickname gets 40dp, while the same user
            // with a three-character nickname gets 60dp.
            if(cellModel.is_star==1 && !TextUtils.isEmpty(cellModel.rocket_tag) && !TextUtils.isEmpty(cellModel.nickname) && cellModel.nickname.length()>3){
                tv_nickname.setMaxWidth(DensityUtil.dipToPixels(itemView.getContext(),40));
            }else{
                tv_nickname.setMaxWidth(DensityUtil.dipToPixels(itemView.getContext(),60));
            }
            // The icon and the background are chosen by separate tests: the icon is the boy one
            // only for sex 1, and the background is the girl one only for sex 2.
            Drawable leftDrawable = ContextCompat.getDrawable(
                    itemView.getContext(),
                    cellModel.sex == 1 ? R.drawable.ic_boy : R.drawable.ic_girl);
            tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            tv_sex_age.setBackgroundResource(cellModel.sex == 2 ? R.drawable.bg_girl : R.drawable.bg_boy);
            // The age goes through String.valueOf because setText(int) would treat the number as a
            // string resource id.
            tv_sex_age.setText(String.valueOf(cellModel.age));
            iv_star.setVisibility(cellModel.is_star==1?View.VISIBLE:View.GONE);
            // A status of exactly 1 shows the excitement view, and any other value hides it.
            tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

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

            // A new listener replaces the previous one on every bind, so a click reports this
            // bind's model and position rather than those of an earlier item.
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
