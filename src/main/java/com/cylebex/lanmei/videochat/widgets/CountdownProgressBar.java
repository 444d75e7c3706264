package com.cylebex.lanmei.videochat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar the page fills as the first seconds of a call pass.
 */
public class CountdownProgressBar extends ProgressBar {

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
