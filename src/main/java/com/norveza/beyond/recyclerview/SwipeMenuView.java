package com.norveza.beyond.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the buttons of a side menu of SwipeMenuLayout, laid out in a row. Placed before the
 * content it is the left menu, after it the right menu.
 */
public class SwipeMenuView extends LinearLayout {

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
