/*
 * Holds one swipe-card view and fills it from a UserCardInfo. The constructor looks up the child
 * views and fixes a square image side from the screen width. bind sizes the views, loads the
 * picture, builds the info line and sets the click handler. setAlpha and getView let callers fade
 * any child by id, such as the like and no-like masks.
 */
package com.cylebex.lanmei.almz.harem;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;

public class CardViewHolder extends RecyclerView.ViewHolder  {

    /**
     * 遮罩层
     */
    private View vLikeMask;

    /**
     * 遮罩层
     */
    private View vNoLikeMask;

    /**
     * 用户头像Drawee
     */
    private SimpleDraweeView sdvFace;

    /**
     * 用户昵称
     */
    private TextView tvNickname;

    /**
     * 年龄/星座/地理位置
     */
    private TextView tvInfo;

    /**
     * 列表项宽度，单位px
     */
    private int itemW;

    //框阴影布局
    private FrameLayout flEncounterShadow;

    private OnItemClickListener<UserCardInfo> mOnItemClickListener;

    public CardViewHolder(View view,OnItemClickListener<UserCardInfo> onItemClickListener) {
        super(view);
        mOnItemClickListener = onItemClickListener;
        flEncounterShadow = view.findViewById(R.id.fl_encounter_shadow);
        sdvFace = view.findViewById(R.id.sdv_avatar);
        vNoLikeMask = view.findViewById(R.id.v_no_like_mask);
        vLikeMask = view.findViewById(R.id.v_like_mask);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvInfo = view.findViewById(R.id.tv_info);
        // The image side in px is the screen width minus 30dp; for example, on a 1080px screen at
        // density 3 it is 1080 - 90 = 990.
        itemW = DensityUtil.getDisplayWidth(view.getContext()) - DensityUtil.dip2px(view.getContext(), 30);
    }

    public void bind(final UserCardInfo swipeCardBean) {
        // The shadow frame is 90dp taller than the square image; at density 3 that is 990 + 270 =
        // 1260px.
        int itemH = itemW + DensityUtil.dip2px(itemView.getContext(), 90);
        flEncounterShadow.getLayoutParams().height = itemH;
        vNoLikeMask.getLayoutParams().height = itemW;
        vLikeMask.getLayoutParams().height = itemW;
        ViewGroup.LayoutParams layoutParams = sdvFace.getLayoutParams();
        layoutParams.width = itemW;
        layoutParams.height = itemW;

        if (!TextUtils.isEmpty(swipeCardBean.meet_pic)) {
            Phoenix.with(sdvFace)
                    .setWidth(itemW)
                    .setHeight(itemW)
                    .load(swipeCardBean.meet_pic);
        } else {
            // Clearing the image stops a recycled holder from showing the previous card's picture,
            // and the nickname below is reset for the same reason.
            sdvFace.setImageURI((String) null);
        }

        if (!TextUtils.isEmpty(swipeCardBean.nickname)) {
            tvNickname.setText(swipeCardBean.nickname);
        } else {
            tvNickname.setText("");
        }

        // Parts are joined with " | ", and a zero or empty value is skipped; for example, age 25,
        // a city X and height 170 give "25岁 | X | 170cm".
        String info = "";
        if (swipeCardBean.age > 0) { //年龄
            info += swipeCardBean.age + "岁";
        }
        if (!TextUtils.isEmpty(swipeCardBean.constellation)) { //星座
            info += " | " + swipeCardBean.constellation;
        }
        if (!TextUtils.isEmpty(swipeCardBean.city)) { //地理位置
            info += " | " + swipeCardBean.city;
        }
        if (swipeCardBean.height > 0) { //身高(cm)
            info += " | " + swipeCardBean.height + "cm";
        }
        if (swipeCardBean.weight > 0) { //体重(kg)
            info += " | " + swipeCardBean.weight + "kg";
        }
        // When age is 0 or less, the first part starts with the separator, so its three leading
        // characters are cut; with no parts at all the text stays empty.
        if (info.startsWith(" | ")) {
            info = info.substring(3);
        }
        tvInfo.setText(info);
        // A new listener is set on each bind so that a click reports the card now shown; the
        // position argument is always 0.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,swipeCardBean,0);
                }

            }
        });
    }

    /**
     * From API 11 the alpha is set directly; below that, a zero-length AlphaAnimation that fills
     * after keeps the view at that alpha. Returns this so calls can be chained.
     */
    public CardViewHolder setAlpha(int viewId, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            getView(viewId).startAnimation(alphaAnimation);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = itemView.findViewById(viewId);
        return (T) view;
    }
}
