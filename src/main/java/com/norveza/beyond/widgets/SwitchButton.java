/*
 * A custom view keeps a checked flag. It redraws and tells its listener only when the flag really
 * changes, and it toggles inside performClick, so taps and programmatic clicks both switch it.
 * Colors are read from resources once, in the constructor. Measuring and drawing share the same
 * 46:28 track ratio.
 */
package com.norveza.beyond.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.R;

/**
 * On/off switch drawn as a rounded track with a round thumb. A click toggles it; every change of
 * state is reported to the OnCheckedChangeListener.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * One anti-aliased paint is reused for the track and the thumb; its color is set again before
     * each shape is drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private final int mOnColor;
    private final int mOffColor;
    private final int mThumbColor;
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = ContextCompat.getColor(context, R.color.beyond_switch_on);
        mOffColor = ContextCompat.getColor(context, R.color.beyond_switch_off);
        mThumbColor = ContextCompat.getColor(context, R.color.beyond_switch_thumb);
        // Clickable, so touches reach performClick even when no click listener is set.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state returns early, so listeners hear only real changes and
        // repeated calls cause no redraw.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        // The listener runs after the state is stored, so isChecked called inside it already
        // returns the new value.
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so any OnClickListener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap content is a 46 x 28 dp switch.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size and caps the wanted size at an AT_MOST limit; for
        // example, at density 2 with no padding the view asks for 92 x 56 px.
        int width = resolveSize((int) (46 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps the 46:28 ratio inside the view, centred.
        float trackHeight = Math.min(height, width * 28f / 46f);
        // Example: a 100 x 40 px content area gives trackHeight min(40, 60.87) = 40 and trackWidth
        // about 65.7. The track is then centred with about 17.1 px free on each side.
        float trackWidth = trackHeight * 46f / 28f;
        left += (width - trackWidth) / 2;
        top += (height - trackHeight) / 2;
        // A corner radius of half the track height makes both ends of the track semicircles.
        float radius = trackHeight / 2;
        mTrackRect.set(left, top, left + trackWidth, top + trackHeight);
        mPaint.setColor(mChecked ? mOnColor : mOffColor);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // The thumb radius works out to 0.4 of the track height, which leaves a gap of 0.1 of the
        // track height between the thumb and the track edge.
        float inset = trackHeight * 0.1f;
        // The thumb jumps to the right end when checked and to the left end otherwise, with no
        // animation between the two.
        float cx = mChecked ? mTrackRect.right - radius : mTrackRect.left + radius;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(cx, mTrackRect.centerY(), radius - inset, mPaint);
    }
}
