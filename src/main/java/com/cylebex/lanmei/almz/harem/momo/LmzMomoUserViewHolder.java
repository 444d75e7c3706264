/*
 * Binds one CoachUserInfo to a list row that shows an avatar, a nickname, a sex icon and an age
 * line, and passes row taps to the listener given at construction. The constructor inflates the
 * row layout and looks up its views once. bind then fills those views for each position the
 * adapter hands over.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;

public class LmzMomoUserViewHolder extends BaseViewHolder<CoachUserInfo> {

    private TextView tv_nickname;
    private ImageView iv_sex;
    private SimpleDraweeView sdv_avatar;
    private TextView tv_info;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public LmzMomoUserViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> mOnItemClickListener) {
        super(inflater.inflate(R.layout.lmz_momo_user_item, parent, false));
        this.mOnItemClickListener = mOnItemClickListener;
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_sex = itemView.findViewById(R.id.iv_sex);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        tv_info = itemView.findViewById(R.id.tv_info);
    }

    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // An empty or null face_url shows the bundled placeholder, so a recycled row does not keep
        // the previous user's avatar.
        if (!TextUtils.isEmpty(cellModel.face_url)) {
            Phoenix.with(sdv_avatar).load(cellModel.face_url);
        } else {
            sdv_avatar.setActualImageResource(R.drawable.img_placeholder_big);
        }

        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        } else {
            // The text is cleared explicitly so a reused row does not show the prior user's
            // nickname.
            tv_nickname.setText("");
        }

        // Only sex == 2 picks the female icon. Every other value, including 0, shows the male
        // icon.
        iv_sex.setImageResource(cellModel.sex == 2 ?
                R.drawable.ic_encounter_female :
                R.drawable.ic_encounter_male);

        // Only the age varies and the location part is fixed text. For example, age 25 gives "25岁
        // | 上海".
        String info = cellModel.age + "岁 | 上海";
        tv_info.setText(info);

        // A new listener is set on each bind so the click carries this bind's model and position.
        // The null check lets the holder work without a listener.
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
