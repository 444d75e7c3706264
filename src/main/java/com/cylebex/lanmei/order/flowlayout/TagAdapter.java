package com.cylebex.lanmei.order.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies one tag view per item to a TagFlowLayout and holds which tags are selected (a
 * selected tag's view is in the selected state).
 */
public abstract class TagAdapter<T> {

    private final List<T> mData;
    final Set<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Builds the tags again from the data.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.fillTags();
        }
    }

    /**
     * Selects the tags at these positions; past the layout's maximum the earlier ones are dropped.
     */
    public void setSelectedList(int... positions) {
        for (int position : positions) {
            if (mLayout != null && mLayout.mMaxSelectCount > 0
                    && mSelected.size() >= mLayout.mMaxSelectCount) {
                mSelected.clear();
            }
            mSelected.add(position);
        }
        notifySelection();
    }

    public void clearSelectList() {
        mSelected.clear();
        notifySelection();
    }

    private void notifySelection() {
        if (mLayout != null) {
            for (int i = 0; i < mLayout.getChildCount(); i++) {
                mLayout.getChildAt(i).setSelected(mSelected.contains(i));
            }
        }
    }
}
