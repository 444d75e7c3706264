/*
 * Text badge on a rounded GradientDrawable whose text and colours are switched by setVipInfo. Null
 * info or a non-VIP user hides it. A positive black_viplevel gives gold text on near-black with
 * the level number. Otherwise it shows brown "VIP" on gold.
 */
package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.common.model.VipInfo;

/**
 * VIP badge next to a user's name: gold "VIP", or "VIP n" in gold on black for a black-card level
 * n. Hidden for users who are not VIP.
 */
public class UserVipView extends AppCompatTextView {

    private static final int COLOR_GOLD = 0xFFE8B04B;
    private static final int COLOR_BLACK = 0xFF222222;
    private static final int COLOR_BROWN = 0xFF5A3A00;

    /**
     * One drawable instance stays as the background, so setVipInfo recolours it in place.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public UserVipView(Context context) {
        this(context, null);
    }

    public UserVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padH = DensityUtil.dipToPixels(context, 5);
        int padV = DensityUtil.dipToPixels(context, 1);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBackground.setCornerRadius(DensityUtil.dipToPixels(context, 8));
        setBackground(mBackground);
        // Starts in the plain gold look, which is what shows until setVipInfo is called.
        setText("VIP");
        setTextColor(COLOR_BROWN);
        mBackground.setColor(COLOR_GOLD);
    }

    public void setVipInfo(VipInfo vipInfo) {
        // An is_vip of zero or below counts as not VIP. For example, is_vip 1 with black_viplevel
        // 3 shows "VIP 3" in gold on near-black.
        if (vipInfo == null || vipInfo.is_vip <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (vipInfo.black_viplevel > 0) {
            setText("VIP " + vipInfo.black_viplevel);
            setTextColor(COLOR_GOLD);
            mBackground.setColor(COLOR_BLACK);
        } else {
            setText("VIP");
            setTextColor(COLOR_BROWN);
            mBackground.setColor(COLOR_GOLD);
        }
        invalidate();
    }
}
