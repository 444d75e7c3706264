// Stand-in for the zyyoona7 WheelPicker library (not served here): only the members this app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the items scroll under a fixed middle row, which is the selection. Items are
 * shown with their toString(). A drag or fling settles on the nearest item, which is then reported.
 */
public class WheelView<T> extends View {

    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final List<T> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener<T> listener;

    private int selected;
    // Distance scrolled from item 0 to the middle row, in px.
    private float scrollOffset;
    private float lastY;
    private float lineSpacing;
    private int normalColor = Color.parseColor("#808080");
    private int selectedColor = Color.parseColor("#333333");
    private boolean cyclic;
    private boolean curved;
    private boolean drawSelectedRect;
    private int selectedRectColor = Color.parseColor("#EEEEEE");

    public WheelView(Context context) {
        super(context);
        scroller = new Scroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setData(List<T> items) {
        scroller.forceFinished(true);
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selected = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return data.isEmpty() ? -1 : selected;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setLineSpacing(float px) {
        lineSpacing = px;
        scrollOffset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        scrollOffset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setDrawSelectedRect(boolean draw) {
        drawSelectedRect = draw;
        invalidate();
    }

    public void setSelectedRectColor(int color) {
        selectedRectColor = color;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(1f, fm.bottom - fm.top + lineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        // With wrap_content this takes all the width the parent offers, since getDefaultSize
        // returns the spec size for AT_MOST, while the library sizes the wheel to its widest item
        // text.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (drawSelectedRect) {
            rectPaint.setColor(selectedRectColor);
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, rectPaint);
        }
        int n = data.size();
        if (n == 0) {
            return;
        }
        int middle = Math.round(scrollOffset / itemHeight);
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = middle - half; i <= middle + half; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? selectedColor : normalColor);
            canvas.save();
            if (curved) {
                // Rows away from the middle shrink, as on a drum.
                float scale = Math.max(0.6f, 1f - 0.12f * distance);
                // The library bends rows away with a 3D camera rotation, which also draws them
                // closer together; this stub only squashes each row's glyphs vertically about its
                // own centre, so rows stay evenly spaced.
                canvas.scale(1f, scale, getWidth() / 2f, y);
            }
            T item = data.get(index);
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, y + baseline, textPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clamp(scrollOffset - (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float itemHeight = itemHeight();
                // Let a fling carry on for a fifth of a second, then settle on a whole row.
                int target = Math.round(clamp(scrollOffset - velocity * 0.2f) / itemHeight);
                scroller.startScroll(0, (int) scrollOffset, 0, (int) (target * itemHeight - scrollOffset), 300);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private float clamp(float offset) {
        if (cyclic) {
            return offset;
        }
        return Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight()));
    }

    private void settle() {
        int n = data.size();
        if (n == 0) {
            return;
        }
        int row = Math.round(scrollOffset / itemHeight());
        int index = ((row % n) + n) % n;
        scrollOffset = index * itemHeight();
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(this, data.get(index), index);
            }
        }
    }
}
