/*
 * Gives list tabs one shared RecyclerView field that subclasses fill in. It also gives them a way
 * to jump back to the first row.
 */
package com.norveza.beyond.ui.tab;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.host.BinderTab;
import com.norveza.beyond.model.TabData;

/**
 * A pager tab showing a list in mRecyclerView.
 */
public abstract class BaseListTab extends BinderTab {

    protected RecyclerView mRecyclerView;

    public BaseListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    /**
     * Jumps straight to row 0 without animating, and does nothing until a subclass has set
     * mRecyclerView.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
