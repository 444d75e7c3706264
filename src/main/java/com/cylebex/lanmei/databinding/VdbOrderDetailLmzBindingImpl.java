/*
 * Builds the concrete binding for vdb_order_detail_lmz: one mapBindings pass over the view tree
 * fills a 17-slot array, root at slot 0 and the sixteen id'd views at slots 1 to 16, which the
 * private constructor casts and hands to the base class. A single dirty bit records whether a
 * rebind is pending, and executeBindings only clears it because no view is written.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.kongzue.stacklabelview.StackLabel;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class VdbOrderDetailLmzBindingImpl extends VdbOrderDetailLmzBinding {

    /**
     * Passing null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array; e.g. R.id.tv_chat goes to
        // slot 3, is read back below as (TextView) bindings[3] and ends up in tvChat, so changing
        // an index here means changing the matching cast.
        sViewsWithIds.put(R.id.btn_next_order, 1);
        sViewsWithIds.put(R.id.sl_like_comments, 2);
        sViewsWithIds.put(R.id.tv_chat, 3);
        sViewsWithIds.put(R.id.tv_chat_price, 4);
        sViewsWithIds.put(R.id.tv_chat_price_title, 5);
        sViewsWithIds.put(R.id.tv_chat_time, 6);
        sViewsWithIds.put(R.id.tv_comment, 7);
        sViewsWithIds.put(R.id.tv_count_price, 8);
        sViewsWithIds.put(R.id.tv_count_price_title, 9);
        sViewsWithIds.put(R.id.tv_gift_price, 10);
        sViewsWithIds.put(R.id.tv_gift_price_title, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_name_title, 13);
        sViewsWithIds.put(R.id.tv_no, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.v_comment_line, 16);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbOrderDetailLmzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailLmzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (StackLabel) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            );
        // Slot 0 is the root, cast to RelativeLayout; a root of another type would throw here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The true above is overwritten at once, so every id, known or not, returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings resets it to 0, which makes hasPendingBindings false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
