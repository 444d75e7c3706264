/*
 * Marks itself clickable so it receives the pressed state even without a click listener, and drops
 * to half alpha while pressed.
 */
package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that dims while it is pressed.
 */
public class PressTextView extends AppCompatTextView {

    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
