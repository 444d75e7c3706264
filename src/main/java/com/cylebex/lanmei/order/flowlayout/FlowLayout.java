package com.cylebex.lanmei.order.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's flow layout: children left to right, wrapping into new rows (laid out like the zhy
 * flow layout stand-in).
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
