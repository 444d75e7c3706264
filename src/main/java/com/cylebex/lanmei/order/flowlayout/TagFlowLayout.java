/*
 * Builds one child view per TagAdapter item and reports each tap with its position. The adapter
 * and this layout point at each other, so the adapter's notify calls rebuild or restyle these
 * children.
 */
package com.cylebex.lanmei.order.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose tags come from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mAdapter;
    private OnTagClickListener mListener;
    // At most this many tags selected at once; 0 for no limit.
    int mMaxSelectCount;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    /**
     * fillTags reads mAdapter, so this has to come first; linking back lets the adapter reach this
     * layout.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        fillTags();
    }

    void fillTags() {
        // Rebuilds from scratch; each new view takes its selected state from the adapter's set.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addTag(mAdapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        final View tag = adapter.getView(this, position, adapter.getItem(position));
        tag.setSelected(adapter.mSelected.contains(position));
        // Each handler keeps its own position; a tap does not change the selection itself.
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            }
        });
        addView(tag);
    }
}
