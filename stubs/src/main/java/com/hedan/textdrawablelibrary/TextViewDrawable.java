// Stand-in for the textdrawable library (not served here): only the members this app calls.
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with compound drawables; the drawables come from the usual android:drawableXxx
 * attributes and are drawn at their own size.
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
