/*
 * A partial-shadow popup that lets the user pick a gender filter from three radio buttons, coded 0
 * for all, 1 for men and 2 for women. The constructor only stores the starting code and the
 * listener. initPopupContent then finds the views in select_gender_layout, checks and colors the
 * button for that code, and only after that attaches the change listener. Each later change
 * recolors the buttons, reports the new code to the listener if one was given, and dismisses the
 * popup.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylebex.lanmei.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class PopupGenderFiltrateView extends PartShadowPopupView {

    private OnChooseGenderListener mOnItemFiltrateSelect;
    /**
     * This is the starting selection. A value outside 0 to 2 checks no button and leaves the text
     * colors as the layout sets them.
     */
    private int mGender;

    public PopupGenderFiltrateView(Context context, int gender, OnChooseGenderListener onSelected) {
        super(context);

        mOnItemFiltrateSelect = onSelected;
        mGender = gender;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RadioButton selectAll = findViewById(R.id.select_all);
        RadioButton selectMan = findViewById(R.id.select_man);
        RadioButton selectWoman = findViewById(R.id.select_woman);
        RadioGroup group = findViewById(R.id.radio_group);

        // The button is checked before the listener is attached at the end of this method, so this
        // preset neither reports a choice nor dismisses the popup.
        if (mGender == 0) {
            group.check(R.id.select_all);
            selectAll.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));
        } else if (mGender == 1) {
            group.check(R.id.select_man);
            selectMan.setTextColor(Color.parseColor("#181830"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));
        } else if (mGender == 2) {
            group.check(R.id.select_woman);
            selectWoman.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));
        }

        // RadioGroup fires only when the checked id changes, so tapping the button that is already
        // checked neither calls back nor closes the popup.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.select_all) {
                    selectAll.setTextColor(Color.parseColor("#181830"));
                    selectMan.setTextColor(Color.parseColor("#ffffff"));
                    selectWoman.setTextColor(Color.parseColor("#ffffff"));
                    // The listener may be null, and the popup still recolors and dismisses.
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(0);
                    }
                    dismiss();
                } else if (checkedId == R.id.select_man) {
                    selectMan.setTextColor(Color.parseColor("#181830"));
                    selectWoman.setTextColor(Color.parseColor("#ffffff"));
                    selectAll.setTextColor(Color.parseColor("#ffffff"));
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(1);
                    }
                    dismiss();

                } else if (checkedId == R.id.select_woman) {
                    selectWoman.setTextColor(Color.parseColor("#181830"));
                    selectMan.setTextColor(Color.parseColor("#ffffff"));
                    selectAll.setTextColor(Color.parseColor("#ffffff"));
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(2);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must hold views with ids select_all, select_man, select_woman and
        // radio_group, because initPopupContent uses them without null checks.
        return R.layout.select_gender_layout;
    }

    public interface OnChooseGenderListener {
        /**
         * It receives the same 0, 1 or 2 code the constructor takes, so the value can be passed
         * back in to reopen the popup with that choice checked.
         */
        void onSelectGender(int position);
    }
}
