/*
 * Draws the left compound drawable and the text as one block centred across the button by shifting
 * the normal drawing to the right; without a left drawable it draws as usual.
 */
package com.cylebex.lanmei.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button whose left drawable and text are drawn together in its middle.
 */
public class DrawableCenterButton extends AppCompatTextView {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Width of the block is the text width plus the drawable's bounds width plus the gap
            // between them.
            float content = getPaint().measureText(getText().toString()) + left.getBounds().width()
                    + getCompoundDrawablePadding();
            canvas.save();
            // Shifts by half the free inner width: width 200, paddings 10 and 10, block 100 gives
            // (200-20-100)/2 = 40 px; restore undoes the shift.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
