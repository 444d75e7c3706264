/*
 * Binds a layout whose root RelativeLayout holds two ImageViews and a SimpleDraweeView, all found
 * by resource id; the class has no bound variables and only hands those views to its superclass.
 * The public constructor has mapBindings fill a four-slot array with the root in slot 0, and the
 * private constructor passes slots 1 to 3 up. invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings then only clears the flags, because no expression writes to any view.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;

public class VdbPublishStatusImageBindingImpl extends VdbPublishStatusImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and these slots must match the casts in
        // the private constructor. For example, iv_deleted_view goes to slot 3 and is passed as
        // the second ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_image, 1);
        sViewsWithIds.put(R.id.sdv_view, 2);
        sViewsWithIds.put(R.id.iv_deleted_view, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbPublishStatusImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbPublishStatusImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class has, so a full invalidation sets just that
                // bit.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the flags cleared under the lock, even though nothing
            // reads the snapshot afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
