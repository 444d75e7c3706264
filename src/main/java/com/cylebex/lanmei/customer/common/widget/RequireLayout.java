/*
 * Inflates a requirement form into itself and keeps its state in one RequireInfo, which
 * setRequireInfo swaps in and the click handler changes in place. Sex and people count change only
 * through taps, each followed by refresh to redraw them. The drink switch is read only at confirm,
 * while the anonymous switch writes to mInfo at once. Confirm gives the same RequireInfo object to
 * onCallbackRequireResult, then a Bundle of its values to onRequireResult.
 */
package com.cylebex.lanmei.customer.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.widgets.SwitchButton;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.RequireInfo;
import com.cylebex.lanmei.customer.publish.listener.AnonymousOnCheckedChangeListener;

/**
 * Panel of the publish page where the user says whom they want: sex, how many people, drinking
 * and anonymous publishing, and sees who may not see the order (the rows of the requirement
 * dialog, without its game areas).
 */
public class RequireLayout extends LinearLayout implements View.OnClickListener {

    public interface OnRequireResult {

        void onRequireCancel();

        /**
         * Confirmed: "sex", "peopleCount", "isDrink", "isOpenDrink", "isAnonymous".
         */
        void onRequireResult(Bundle data);

        /**
         * The panel's state, to show it the same way next time.
         */
        void onCallbackRequireResult(RequireInfo data);
    }

    /**
     * Indexes 0, 1 and 2 are the RequireInfo.sex values; the order of sexIds sets this mapping.
     */
    private final TextView[] mSexViews = new TextView[3];
    private final TextView mCount;
    private final TextView mVisibility;
    private final SwitchButton mDrink;
    private final SwitchButton mAnonymous;
    /**
     * The default state, until setRequireInfo replaces it with the caller's object, which is then
     * changed in place.
     */
    private RequireInfo mInfo = new RequireInfo();
    private OnRequireResult mOnRequireResult;
    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;

    public RequireLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.dialog_dating_require, this);
        int[] sexIds = {R.id.tv_demand_sex, R.id.tv_demand_male, R.id.tv_demand_female};
        for (int i = 0; i < 3; i++) {
            mSexViews[i] = findViewById(sexIds[i]);
            mSexViews[i].setOnClickListener(this);
        }
        mCount = findViewById(R.id.tv_require_value);
        mVisibility = findViewById(R.id.tv_txt_visibility);
        mDrink = findViewById(R.id.sb_dating_drink);
        mAnonymous = findViewById(R.id.sb_dating_anonymous);
        findViewById(R.id.iv_add).setOnClickListener(this);
        findViewById(R.id.iv_sub).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setOnRequireResult(OnRequireResult onRequireResult) {
        mOnRequireResult = onRequireResult;
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setRequireInfo(RequireInfo info) {
        mInfo = info;
        // Row visibility is decided once per setRequireInfo call, so later changes to maxCount or
        // isDrink on the object do not show or hide rows.
        findViewById(R.id.rl_people).setVisibility(info.maxCount > 0 ? VISIBLE : GONE);
        findViewById(R.id.rl_drink_container).setVisibility(info.isDrink ? VISIBLE : GONE);
        // Clearing the listener first keeps setChecked from firing it while the saved state is
        // restored.
        mDrink.setOnCheckedChangeListener(null);
        mDrink.setChecked(info.isOpenDrink);
        mAnonymous.setOnCheckedChangeListener(null);
        mAnonymous.setChecked(info.isAnonymous);
        // Set after setChecked, so only later user toggles reach mInfo and the outer listener.
        mAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mInfo.isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });
        refresh();
    }

    /**
     * Nicknames of the users who may not see the order; empty hides the row.
     */
    public void setVisibilityUser(String users) {
        mVisibility.setText(users);
        findViewById(R.id.rl_visibility).setVisibility(TextUtils.isEmpty(users) ? GONE : VISIBLE);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            boolean selected = mInfo.sex == i;
            mSexViews[i].setBackgroundResource(selected ? R.drawable.sp_grey88_r22 : R.drawable.sp_greyf3_circle);
            mSexViews[i].setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.white : R.color.color_select_grey7a_white));
        }
        mCount.setText(String.valueOf(mInfo.selCount));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (mOnRequireResult != null) {
                mOnRequireResult.onRequireCancel();
            }
        } else if (id == R.id.tv_confirm) {
            // The switch state reaches mInfo only here, on confirm.
            mInfo.isOpenDrink = mDrink.isChecked();
            Bundle bundle = new Bundle();
            bundle.putInt("sex", mInfo.sex);
            bundle.putInt("peopleCount", mInfo.selCount);
            bundle.putBoolean("isDrink", mInfo.isDrink);
            bundle.putBoolean("isOpenDrink", mInfo.isOpenDrink);
            bundle.putBoolean("isAnonymous", mInfo.isAnonymous);
            if (mOnRequireResult != null) {
                // The caller gets mInfo itself, so it holds the live object that later taps keep
                // changing.
                mOnRequireResult.onCallbackRequireResult(mInfo);
                mOnRequireResult.onRequireResult(bundle);
            }
        } else if (id == R.id.iv_add) {
            // Capped at maxCount: with selCount 3 and maxCount 3, a tap leaves 3.
            mInfo.selCount = Math.min(mInfo.selCount + 1, mInfo.maxCount);
            refresh();
        } else if (id == R.id.iv_sub) {
            // Never goes below 1; e.g. 1 stays 1.
            mInfo.selCount = Math.max(mInfo.selCount - 1, 1);
            refresh();
        } else {
            // Any other click is treated as a sex tap; a view that matches none leaves sex
            // unchanged but still redraws.
            for (int i = 0; i < 3; i++) {
                if (v == mSexViews[i]) {
                    mInfo.sex = i;
                }
            }
            refresh();
        }
    }
}
