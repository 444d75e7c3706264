/*
 * Gives radio-group exclusivity to CompoundButtons nested at any depth of the layout. After
 * inflation it gathers them once, in layout order, and gives each one a checked-change handler.
 * That handler unchecks all the others and then reports the checked button's id. The list is
 * filled only in onFinishInflate, so buttons added later in code are not part of the group, and
 * check() and getCheckedRadioButtonId() only see the gathered ones.
 */
package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons may sit in nested layouts (several rows): checking one unchecks
 * the others and reports its id.
 */
public class MutilRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedIds);
    }

    private final List<CompoundButton> mButtons = new ArrayList<>();
    private OnCheckedChangeListener mListener;

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
        for (CompoundButton button : mButtons) {
            button.setOnCheckedChangeListener((b, checked) -> {
                // Unchecking the others fires this handler again with checked false, which returns
                // here. So there is no loop, and each check reaches the listener once.
                if (!checked) {
                    return;
                }
                for (CompoundButton other : mButtons) {
                    if (other != b) {
                        other.setChecked(false);
                    }
                }
                if (mListener != null) {
                    mListener.onCheckedChanged(this, b.getId());
                }
            });
        }
    }

    public void check(int id) {
        for (CompoundButton button : mButtons) {
            if (button.getId() == id) {
                button.setChecked(true);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        for (CompoundButton button : mButtons) {
            if (button.isChecked()) {
                return button.getId();
            }
        }
        // Returns NO_ID when nothing is checked. Buttons checked in XML are not unchecked by the
        // handlers, because those are attached only after inflation; if several such buttons are
        // checked, the first in layout order wins.
        return View.NO_ID;
    }

    /**
     * Depth-first search: a CompoundButton is taken without looking inside it, and any other
     * ViewGroup is searched recursively.
     */
    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) {
                mButtons.add((CompoundButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }
}
