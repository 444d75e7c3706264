// Stand-in for the StackLabel library (not served here): only the members this app calls.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows text labels in wrapped rows. In select mode a tap toggles a label's selection, up to
 * maxSelectNum labels (0 means no limit). XML: app:selectMode, app:maxSelectNum.
 */
public class StackLabel extends ViewGroup {

    private static final int NORMAL_BG = Color.parseColor("#F3F3F3");
    private static final int NORMAL_TEXT = Color.parseColor("#666666");
    private static final int SELECTED_BG = Color.parseColor("#FF6A6A");
    private static final int SELECTED_TEXT = Color.WHITE;

    private final List<String> labels = new ArrayList<>();
    // Indices of the selected labels, in the order they were selected.
    private final List<Integer> selected = new ArrayList<>();
    private boolean selectMode;
    private int maxSelectNum;
    private final int spacing;
    private OnLabelClickListener onLabelClickListener;

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
        if (attrs != null) {
            // Only selectMode and maxSelectNum are read from XML, and the label colors, text size,
            // padding, corner radius and spacing are fixed in this stub, while the library also
            // takes attributes for these looks, such as text color, text size and item margin.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StackLabel);
            selectMode = a.getBoolean(R.styleable.StackLabel_selectMode, false);
            maxSelectNum = a.getInt(R.styleable.StackLabel_maxSelectNum, 0);
            a.recycle();
        }
    }

    public void setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        selected.clear();
        removeAllViews();
        for (int i = 0; i < this.labels.size(); i++) {
            addView(createLabel(i));
        }
        refreshLabels();
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Turns select mode on or off and selects the labels whose text is in selectLabels.
     */
    public void setSelectMode(boolean selectMode, List<String> selectLabels) {
        this.selectMode = selectMode;
        selected.clear();
        if (selectMode && selectLabels != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (selectLabels.contains(labels.get(i))
                        && (maxSelectNum <= 0 || selected.size() < maxSelectNum)) {
                    selected.add(i);
                }
            }
        }
        refreshLabels();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public int[] getSelectIndexArray() {
        int[] result = new int[selected.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = selected.get(i);
        }
        return result;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    private TextView createLabel(final int index) {
        TextView tv = new TextView(getContext());
        tv.setText(labels.get(index));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setPadding(dp(12), dp(5), dp(12), dp(5));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    Integer key = index;
                    if (selected.contains(key)) {
                        selected.remove(key);
                    } else if (maxSelectNum <= 0 || selected.size() < maxSelectNum) {
                        selected.add(key);
                    }
                    refreshLabels();
                }
                if (onLabelClickListener != null) {
                    onLabelClickListener.onClick(index, v, labels.get(index));
                }
            }
        });
        return tv;
    }

    private void refreshLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean on = selected.contains(i);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(14));
            bg.setColor(on ? SELECTED_BG : NORMAL_BG);
            tv.setBackground(bg);
            tv.setTextColor(on ? SELECTED_TEXT : NORMAL_TEXT);
            tv.setSelected(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + spacing + w > maxLine) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
