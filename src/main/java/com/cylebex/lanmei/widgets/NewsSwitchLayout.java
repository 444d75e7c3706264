/*
 * Fills a ViewFlipper with one inflated TextView per news Pair. When there are at least two items,
 * it flips every 3 seconds with a 300 ms slide: the new item enters from one own height below, and
 * the old one leaves one height upward.
 */
package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cylebex.lanmei.R;

import java.util.List;

/**
 * Vertical ticker of news: each slide shows two lines (a Pair; a null second line is left out),
 * and the slides move up every few seconds.
 */
public class NewsSwitchLayout extends ViewFlipper {

    public NewsSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * RELATIVE_TO_SELF values are fractions of the view's own height, so 1 means fully below and
     * -1 fully above.
     */
    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, fromY,
                TranslateAnimation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public void setData(List<Pair> news) {
        // Stopping and clearing first lets setData be called again to replace the whole list. With
        // zero or one item, flipping stays off.
        stopFlipping();
        removeAllViews();
        for (Pair pair : news) {
            TextView tv = (TextView) inflate(getContext(), R.layout.news_switch_item, null);
            // A null first with a non-null second prints the text "null" on the first line through
            // string concatenation.
            tv.setText(pair.second == null ? String.valueOf(pair.first) : pair.first + "\n" + pair.second);
            addView(tv);
        }
        if (news.size() > 1) {
            startFlipping();
        }
    }
}
