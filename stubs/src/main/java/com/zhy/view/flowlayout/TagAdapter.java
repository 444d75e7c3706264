// Stand-in for the zhy flowlayout library (not served here): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one view per item to a {@link TagFlowLayout}.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.fillTags();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
