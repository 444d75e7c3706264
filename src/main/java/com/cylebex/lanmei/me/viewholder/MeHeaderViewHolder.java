/*
 * Fills the Me page header from a MeBlock. The name, avatar, VIP badge, sex icon and age/city line
 * come from my_info. Three counters (follows, fans, visitors) come from menu_top entries matched
 * by id. The constructor looks up every view once, and each bind then sets texts and click
 * listeners again. Tapping the user area opens the current user's space by the stored uid, and
 * tapping a counter opens the matching entry's action in a web page.
 */
package com.cylebex.lanmei.me.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.me.model.MeBlock;
import com.cylebex.lanmei.me.model.UserInfo2;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.Utils;

import java.util.ArrayList;

public class MeHeaderViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private MeBlock mMeBlock;

    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    private RelativeLayout rl_user;
    private TextView tvUserName;
    private SimpleDraweeView sdvAvatar;
    private TextView tvAgeCity;
    private ImageView ivSex;
    private ImageView ivVip;

    private LinearLayout ll_like;
    private TextView tv_like;
    private LinearLayout ll_fans;
    private TextView tv_fans;
    private LinearLayout ll_visitor;
    private TextView tv_visitor;

    public MeHeaderViewHolder(View itemView, OnItemClickListener<MenuInfo> onItemClickListener) {
        super(itemView);
        mContext = itemView.getContext();
        mOnItemClickListener = onItemClickListener;

        rl_user = findViewById(R.id.rl_user);
        tvUserName = findViewById(R.id.tv_username);
        sdvAvatar = findViewById(R.id.sdv_avatar);
        tvAgeCity = findViewById(R.id.tv_age_city);
        ivSex = findViewById(R.id.iv_sex);
        ivVip = findViewById(R.id.iv_vip);

        ll_like = findViewById(R.id.ll_like);
        tv_like = findViewById(R.id.tv_like);
        ll_fans = findViewById(R.id.ll_fans);
        tv_fans = findViewById(R.id.tv_fans);
        ll_visitor = findViewById(R.id.ll_visitor);
        tv_visitor = findViewById(R.id.tv_visitor);
    }

    public void bind(MeBlock data) {
        mMeBlock = data;
        UserInfo2 userInfo2 = data.my_info;
        // Name and avatar are only set when present; otherwise these views keep whatever they
        // already show.
        if (!TextUtils.isEmpty(userInfo2.nickname)) {
            tvUserName.setText(userInfo2.nickname);
        }

        if (!TextUtils.isEmpty(userInfo2.face_url)) {
            // The image is requested at 60dp square, converted to pixels for this device's
            // density.
            Phoenix.with(sdvAvatar).setWidth(DensityUtil.dipToPixels(mContext, 60f)).setHeight(DensityUtil.dipToPixels(mContext, 60f)).load(userInfo2.face_url);
        }

        if (userInfo2.is_vip == 1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // Any sex value other than 2, including 0, gets the male icon.
        if (userInfo2.sex == 2) {
            ivSex.setImageResource(R.drawable.ic_user_female);
        } else {
            ivSex.setImageResource(R.drawable.ic_user_male);
        }

        // Builds the line from age and place. Age 25 with place P gives "25岁 | " plus
        // Utils.format(P). Age 0 with P gives P as stored, unformatted. Age 25 without a place
        // gives "25岁". With neither, the text is left untouched.
        String city = null;
        if (userInfo2.age > 0) {
            city = userInfo2.age + "岁";
        }
        if (!TextUtils.isEmpty(userInfo2.now_place)) {
            if (city != null) {
                city += " | " + Utils.format(userInfo2.now_place);
            } else {
                city = userInfo2.now_place;
            }
        }
        if (city != null) {
            tvAgeCity.setText(city);
        }

        // The listener reads AppConfig.uid at click time, so it uses the uid current when the user
        // taps, not the one at bind time.
        rl_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToServiceSpaceFragment(String.valueOf(AppConfig.uid.get()));
            }
        });

        ArrayList<MenuInfo> menuInfos = data.menu_top;
        // Entries are matched by the ids "follow", "fans" and "visitor", and other ids are
        // ignored. If an id repeats, the later entry's count and action win. A missing entry
        // leaves that counter's text and listener as they were.
        if (menuInfos != null && menuInfos.size() > 0) {
            for (MenuInfo menuInfo : menuInfos) {
                if (TextUtils.equals("follow", menuInfo.id)) {
                    tv_like.setText(String.valueOf(menuInfo.count));
                    // menuInfo is a fresh variable on each loop pass, so each listener captures
                    // its own entry's action.
                    ll_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToWebFragment(menuInfo.action);
                        }
                    });
                } else if (TextUtils.equals("fans", menuInfo.id)) {
                    tv_fans.setText(String.valueOf(menuInfo.count));
                    ll_fans.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToWebFragment(menuInfo.action);
                        }
                    });
                } else if (TextUtils.equals("visitor", menuInfo.id)) {
                    tv_visitor.setText(String.valueOf(menuInfo.count));
                    ll_visitor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToWebFragment(menuInfo.action);
                        }
                    });
                }
            }
        }
    }

    @SuppressWarnings({"TypeParameterHidesVisibleType", "unchecked"})
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
}
