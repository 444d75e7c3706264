/*
 * Binds service_fragment by letting mapBindings find the root LinearLayout and six views with ids
 * in one pass. The views are handed to the base class in slot order, and the root is kept here. A
 * single dirty flag, read and written under the binding's own lock, drives the library's rebind
 * cycle: invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.widgets.VerticalViewPager;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class ServiceFragmentBindingImpl extends ServiceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array; the slot must match the cast in the
        // private constructor, e.g. vertical_viewpager fills bindings[6] as a VerticalViewPager.
        sViewsWithIds.put(R.id.actionbar_back, 1);
        sViewsWithIds.put(R.id.actionbar_right, 2);
        sViewsWithIds.put(R.id.actionbar_title, 3);
        sViewsWithIds.put(R.id.loading_indicator, 4);
        sViewsWithIds.put(R.id.toolbar_two, 5);
        sViewsWithIds.put(R.id.vertical_viewpager, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ServiceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root at 0 plus the six id'd views at 1 to 6; sIncludes is null because
        // no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServiceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (Toolbar) bindings[5]
            , (VerticalViewPager) bindings[6]
            );
        // Slot 0 is the root view; its inflation tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs and
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x1 is the only bit this binding uses.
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
        // Every variable id is rejected.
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
            // Clearing the flag is the whole rebind; no view value depends on it.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
