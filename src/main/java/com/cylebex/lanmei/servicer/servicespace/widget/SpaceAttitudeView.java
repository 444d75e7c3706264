/*
 * Builds a vertical list of text lines from a tag list. Each tag gets one line showing its name,
 * two spaces and its count, at 13sp, coloured by the tag's colour string.
 */
package com.cylebex.lanmei.servicer.servicespace.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylebex.lanmei.servicer.model.NewTag;

import java.util.List;

/**
 * The servicer's attitude ratings: one line per tag, "name  count" in the tag's colour.
 */
public class SpaceAttitudeView extends LinearLayout {

    public SpaceAttitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<NewTag> tags) {
        // Clears the previous lines first, so each call replaces the list instead of adding to it.
        removeAllViews();
        for (NewTag tag : tags) {
            TextView line = new TextView(getContext());
            line.setText(tag.name + "  " + tag.num);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // A colour string that Color.parseColor rejects throws a RuntimeException here, and
            // that line falls back to dark gray.
            try {
                line.setTextColor(Color.parseColor(tag.color));
            } catch (RuntimeException e) {
                line.setTextColor(Color.DKGRAY);
            }
            addView(line);
        }
    }
}
