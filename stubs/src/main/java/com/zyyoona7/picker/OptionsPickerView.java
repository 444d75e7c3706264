// Stand-in for the zyyoona7 WheelPicker library (not served here): only the members this app calls.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

/**
 * Three wheels side by side whose data is linked: the second shows the children of the first's
 * selection, the third the children of the second's.
 */
public class OptionsPickerView<T> extends LinearLayout {

    private final WheelView<T> wheel1;
    private final WheelView<T> wheel2;
    private final WheelView<T> wheel3;
    private List<List<T>> linkData2;
    private List<List<List<T>>> linkData3;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = addWheel(context);
        wheel2 = addWheel(context);
        wheel3 = addWheel(context);

        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                fillWheel2(position);
                notifySelected();
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                fillWheel3(wheel1.getSelectedItemPosition(), position);
                notifySelected();
            }
        });
        wheel3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                notifySelected();
            }
        });
    }

    private WheelView<T> addWheel(Context context) {
        WheelView<T> wheel = new WheelView<>(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setLinkageData(List<T> data1, List<List<T>> data2, List<List<List<T>>> data3) {
        linkData2 = data2;
        linkData3 = data3;
        wheel2.setVisibility(data2 == null ? GONE : VISIBLE);
        wheel3.setVisibility(data3 == null ? GONE : VISIBLE);
        wheel1.setData(data1);
        fillWheel2(wheel1.getSelectedItemPosition());
    }

    private void fillWheel2(int pos1) {
        wheel2.setData(linkData2 != null && pos1 >= 0 && pos1 < linkData2.size() ? linkData2.get(pos1) : null);
        fillWheel3(pos1, wheel2.getSelectedItemPosition());
    }

    private void fillWheel3(int pos1, int pos2) {
        List<T> items = null;
        if (linkData3 != null && pos1 >= 0 && pos1 < linkData3.size()) {
            List<List<T>> level = linkData3.get(pos1);
            if (level != null && pos2 >= 0 && pos2 < level.size()) {
                items = level.get(pos2);
            }
        }
        wheel3.setData(items);
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onOptionsSelected(getOpt1SelectedPosition(), getOpt1SelectedData(),
                    getOpt2SelectedPosition(), getOpt2SelectedData(),
                    getOpt3SelectedPosition(), getOpt3SelectedData());
        }
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    public int getOpt1SelectedPosition() {
        return wheel1.getSelectedItemPosition();
    }

    public T getOpt1SelectedData() {
        return wheel1.getSelectedItemData();
    }

    public int getOpt2SelectedPosition() {
        return wheel2.getSelectedItemPosition();
    }

    public T getOpt2SelectedData() {
        return wheel2.getSelectedItemData();
    }

    public int getOpt3SelectedPosition() {
        return wheel3.getSelectedItemPosition();
    }

    public T getOpt3SelectedData() {
        return wheel3.getSelectedItemData();
    }

    /** Extra space between rows, in dp when isDp, else px. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        float px = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing,
                getResources().getDisplayMetrics()) : lineSpacing;
        wheel1.setLineSpacing(px);
        wheel2.setLineSpacing(px);
        wheel3.setLineSpacing(px);
    }

    /** Text size, in sp when isSp, else px. */
    public void setTextSize(float textSize, boolean isSp) {
        float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()) : textSize;
        wheel1.setTextSize(px);
        wheel2.setTextSize(px);
        wheel3.setTextSize(px);
    }

    public void setNormalItemTextColor(int color) {
        wheel1.setNormalItemTextColor(color);
        wheel2.setNormalItemTextColor(color);
        wheel3.setNormalItemTextColor(color);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);
    }

    public void setCurved(boolean curved) {
        wheel1.setCurved(curved);
        wheel2.setCurved(curved);
        wheel3.setCurved(curved);
    }

    public void setDrawSelectedRect(boolean draw) {
        wheel1.setDrawSelectedRect(draw);
        wheel2.setDrawSelectedRect(draw);
        wheel3.setDrawSelectedRect(draw);
    }

    public void setSelectedRectColor(int color) {
        wheel1.setSelectedRectColor(color);
        wheel2.setSelectedRectColor(color);
        wheel3.setSelectedRectColor(color);
    }
}
