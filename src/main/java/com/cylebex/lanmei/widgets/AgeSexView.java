package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.fresco.helper.utils.DensityUtil;

/**
 * Small badge with the sex sign and the age, e.g. "♀ 23", on a pink (female) or blue background.
 */
public class AgeSexView extends AppCompatTextView {

    private static final int COLOR_FEMALE = 0xFFFF6B9A;
    private static final int COLOR_MALE = 0xFF4A9DF8;

    private final GradientDrawable mBackground = new GradientDrawable();

    public AgeSexView(Context context) {
        this(context, null);
    }

    public AgeSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padH = DensityUtil.dipToPixels(context, 5);
        int padV = DensityUtil.dipToPixels(context, 1);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBackground.setCornerRadius(DensityUtil.dipToPixels(context, 8));
        mBackground.setColor(COLOR_MALE);
        setBackground(mBackground);
    }

    /**
     * @param age text shown after the sign, may be empty
     * @param sex 1 male, 2 female, other values show no sign
     */
    public void setAgeSex(String age, int sex) {
        String sign = sex == 1 ? "\u2642" : sex == 2 ? "\u2640" : "";
        String ageText = TextUtils.isEmpty(age) ? "" : age;
        setText(sign.isEmpty() || ageText.isEmpty() ? sign + ageText : sign + " " + ageText);
        mBackground.setColor(sex == 2 ? COLOR_FEMALE : COLOR_MALE);
        invalidate();
    }
}
