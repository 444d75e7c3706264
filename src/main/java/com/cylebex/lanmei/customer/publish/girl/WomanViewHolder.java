/*
 * Binds one UserGirlInfo to a list row. The constructor looks up the four child views once, and
 * bind fills them on each call: it loads the face image through Phoenix, formats the age and picks
 * the check icon from the item's check flag.
 */
package com.cylebex.lanmei.customer.publish.girl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseViewHolder;

/**
 * Row of the "who can't see it" list: avatar, name and age, and whether the user is ticked.
 */
public class WomanViewHolder extends BaseViewHolder<UserGirlInfo> {

    private final SimpleDraweeView sdvAvatar;
    private final TextView tvNickname;
    private final TextView tvAge;
    private final ImageView ivCheck;

    public WomanViewHolder(LayoutInflater inflater, int layoutRes, ViewGroup parent, OnItemClickListener<UserGirlInfo> listener) {
        super(inflater, layoutRes, parent, listener);
        sdvAvatar = findViewById(R.id.sdv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvAge = findViewById(R.id.tv_age);
        ivCheck = findViewById(R.id.iv_check);
    }

    @Override
    public void bind(UserGirlInfo item, int position) {
        super.bind(item, position);
        // With no face URL the avatar is set to a null URI, so it does not keep showing whatever
        // the view held before.
        if (!TextUtils.isEmpty(item.getFace())) {
            Phoenix.with(sdvAvatar).load(item.getFace());
        } else {
            sdvAvatar.setImageURI((String) null);
        }
        tvNickname.setText(item.getNickname());
        // An age of 0 or less shows an empty string; for example, age 23 is formatted through
        // lmz_age with 23.
        tvAge.setText(item.getAge() > 0 ? mContext.getString(R.string.lmz_age, item.getAge()) : "");
        // The check flag picks the ticked drawable when true and the unticked one when false.
        ivCheck.setImageResource(item.getCheck() ? R.drawable.shuibukejian_yigouxuan : R.drawable.shuibukejian_weigouxuan);
    }
}
