/*
 * Concrete binding for the crop rect layout. A static table maps the three view ids to slots 1 to
 * 3, mapBindings fills a four-slot array whose slot 0 is the root RelativeLayout, and the private
 * constructor hands slots 1 to 3 to the abstract parent. Dirty flags track pending work; with no
 * variables, executeBindings only clears them.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.crop.ClipImageLayout;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class FragmentCropRectImageBindingImpl extends FragmentCropRectImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.photo_clip, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCropRectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCropRectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ClipImageLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty schedules one executeBindings run after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit this binding uses, since it has no variables.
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
        // No variable exists, so every id ends up reported as not set.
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
            // Clearing the flags is all executeBindings does; hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding reports pending work from the moment it exists; the
     * constructor's invalidateAll then narrows the flags to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
