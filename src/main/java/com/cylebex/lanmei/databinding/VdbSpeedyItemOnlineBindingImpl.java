/*
 * Finds the views of vdb_speedy_item_online once, in the constructor. mapBindings fills an array
 * indexed by the slots in sViewsWithIds, and the private constructor casts each slot and passes it
 * to the base class. The roots of the two included layouts are wrapped in their own binding
 * objects at that point. A dirty-flag word links invalidateAll, hasPendingBindings and
 * executeBindings: setting cellModel or invalidating requests a rebind, and executing only clears
 * the flags, because no view reads the model.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineButtonsBinding;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineHeadBinding;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 * Included layouts are found by the id of their include tag and get their own binding here.
 */
public class VdbSpeedyItemOnlineBindingImpl extends VdbSpeedyItemOnlineBinding {

    /**
     * With no include table, mapBindings treats the include roots as plain views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps each view id to its array slot; slot 0 is the root, so the 8 passed below is 7 ids
     * plus the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.credit_img, 1);
        sViewsWithIds.put(R.id.credit_sorce, 2);
        sViewsWithIds.put(R.id.grab_button_layout, 3);
        sViewsWithIds.put(R.id.grab_online_desc, 4);
        sViewsWithIds.put(R.id.grab_online_title_txt, 5);
        sViewsWithIds.put(R.id.ll_head, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbSpeedyItemOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once to fill an Object[8], and the private constructor casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyItemOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are watched. Slots 3 and 6 hold the roots of the included
        // layouts, and each new binding runs its own mapBindings and invalidateAll.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , new VdbSpeedyItemOnlineButtonsBindingImpl(bindingComponent, (View) bindings[3])
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , new VdbSpeedyItemOnlineHeadBindingImpl(bindingComponent, (View) bindings[6])
            , (TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag marks the root
        // with this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding is marked dirty and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used; any nonzero value counts as pending.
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
        // 6 is the id that setCellModel reports, so it stands for cellModel here; any other id
        // returns false so the caller knows it was not taken.
        if (6 == variableId) {
            setCellModel((SpeedListCellModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model with no equality check, so passing the same model again still notifies and
     * requests a rebind.
     */
    public void setCellModel(@Nullable SpeedListCellModel cellModel) {
        this.mCellModel = cellModel;
        notifyPropertyChanged(6);
        // The scheduled rebind reaches executeBindings, which only clears the flags.
        super.requestRebind();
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
     * The value starts with all 64 bits set, so hasPendingBindings is true even before the
     * constructor calls invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
