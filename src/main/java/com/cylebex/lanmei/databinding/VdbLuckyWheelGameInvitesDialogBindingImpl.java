/*
 * Finds the eight id-bearing views of the invites dialog layout and passes them to the parent
 * binding. mapBindings fills a nine-slot array using the static id-to-slot table, with the root
 * FrameLayout in slot 0. The layout has no bound expressions, so invalidateAll only raises a
 * single flag and requests a rebind, and executeBindings clears that flag without touching any
 * view.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

public class VdbLuckyWheelGameInvitesDialogBindingImpl extends VdbLuckyWheelGameInvitesDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.chronometer, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.divider_vertical, 7);
        // Slots 1 to 8 are the indexes read back in the private constructor. dividerVertical is
        // typed as a plain View, so slot 7 is cast only to View.
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbLuckyWheelGameInvitesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root FrameLayout in slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbLuckyWheelGameInvitesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // the indexes jump around. For example, the chronometer comes first from slot 3 and the
        // title comes last from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[3]
            , (android.view.View) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. With only flag 0x1 defined, the result is
                // the same.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flags ends the pass and hasPendingBindings
            // goes back to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
