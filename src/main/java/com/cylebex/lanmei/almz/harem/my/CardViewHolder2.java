/*
 * Holds the views of one card row and fills them from a UserCardInfo. bind loads the picture
 * through Phoenix, sets the nickname and builds a one-line summary of age, constellation, city,
 * height and weight. It also routes a click on the whole card to the listener handed in by the
 * adapter. setAlpha and getView let other code fade any child view by id, looking the view up on
 * each call.
 */
package com.cylebex.lanmei.almz.harem.my;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.harem.UserCardInfo;
import com.cylebex.lanmei.utils.Utils;

public class CardViewHolder2 extends RecyclerView.ViewHolder {

    private SimpleDraweeView sdvFace;
    private TextView tvNickname;
    private TextView tvInfo;

    private OnItemClickListener<UserCardInfo> mOnItemClickListener;

    private int itemW; // item宽度
    private FrameLayout flEncounterShadow;
    private View vNoLikeMask;
    private View vLikeMask;

    /**
     * Child views are looked up once here so that bind can reuse them each time the row is
     * recycled.
     */
    public CardViewHolder2(View itemView, OnItemClickListener<UserCardInfo> onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        flEncounterShadow = itemView.findViewById(R.id.fl_encounter_shadow);
        sdvFace = itemView.findViewById(R.id.sdv_avatar);
        vNoLikeMask = itemView.findViewById(R.id.v_no_like_mask);
        vLikeMask = itemView.findViewById(R.id.v_like_mask);
        tvNickname = itemView.findViewById(R.id.tv_nickname);
        tvInfo = itemView.findViewById(R.id.tv_info);

        // Card width is the screen width less 28dp. For example, 1080px at density 3 gives 1080 -
        // 84 = 996px.
        itemW = DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dip2px(itemView.getContext(), 28);
    }

    public void bind(final UserCardInfo swipeCardBean) {

        // An empty picture or nickname clears that view, so it shows nothing from an earlier
        // card.
        if (!TextUtils.isEmpty(swipeCardBean.meet_pic)) {
            Phoenix.with(sdvFace).load(swipeCardBean.meet_pic);
        } else {
            sdvFace.setImageURI((String) null);
        }
        if (!TextUtils.isEmpty(swipeCardBean.nickname)) {
            tvNickname.setText(swipeCardBean.nickname);
        } else {
            tvNickname.setText("");
        }

        // 年龄|星座|所在城市|身高|体重
        String info = "";
        // Each part is added only when present, and every part after age gets a " | " prefix. For
        // example, age 25 and height 170 give "25岁 | 170cm". With age 0, the leading " | " is cut.
        if (swipeCardBean.age > 0) {
            info = info + swipeCardBean.age + "岁";
        }
        if(!TextUtils.isEmpty(swipeCardBean.constellation)) {
            info = info + " | " + swipeCardBean.constellation;
        }
        if(!TextUtils.isEmpty(swipeCardBean.city)) {
            info = info + " | " + Utils.format(swipeCardBean.city);
        }
        if(swipeCardBean.height > 0) {
            info = info + " | " + swipeCardBean.height + "cm";
        }
        if(swipeCardBean.weight > 0) {
            info = info + " | " + swipeCardBean.weight + "kg";
        }
        if (info.startsWith(" | ")) {
            info = info.substring(3);
        }
        // If every part is missing, info stays empty and the text view is cleared.
        tvInfo.setText(info);

        // Each bind replaces the previous listener, so a click reports the card bound last. The
        // position passed on is 0, not the adapter position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, swipeCardBean, 0);
                }
            }
        });
    }

    /**
     * 设置透明度
     */
    public CardViewHolder2 setAlpha(int viewId, float value) {
        // On API 11 and above the view's alpha is set directly. Below that, a zero-length
        // animation that keeps its end state gives the same look. Returns this so calls can be
        // chained.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //API 11之后才支持
            this.getView(viewId).setAlpha(value);
        } else {
            //通过时长为0并保留结束状态的AlphaAnimation控制View的透明度
            AlphaAnimation alphaAnimation = new AlphaAnimation(value, value);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            getView(viewId).startAnimation(alphaAnimation);
        }
        return this;
    }

    /**
     * 获取当前ViewHolder中itemView的控件
     *
     * @param viewId
     * @param <T>
     * @return View
     */
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so asking for the wrong type fails at the caller's assignment.
        // The id is searched under itemView on every call.
        return (T) itemView.findViewById(viewId);
    }
}
