/*
 * The layout's root is itself the bound TextView, so mapBindings needs a one-slot array and
 * sViewsWithIds stays empty. setMore stores the SettingInfo, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then writes the title into the root, or empty text when more is null.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.me.setting.model.SettingInfo;

/**
 * The row shows more.title.
 */
public class VdbSettingLogoutItemBindingImpl extends VdbSettingLogoutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty because no view is found by id; the only bound view is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    @NonNull
    private final TextView mboundView0;

    public VdbSettingLogoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot, holding only the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VdbSettingLogoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 17 is the id of the more variable. Any other id is rejected with false.
        if (17 == variableId) {
            setMore((SettingInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMore(@Nullable SettingInfo more) {
        this.mMore = more;
        synchronized(this) {
            // ORs in bit 0x1 so the next pass sees the binding as dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the write, so a setMore arriving during the write schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // A null more shows empty text, and otherwise the row shows its title.
        mboundView0.setText(mMore != null ? mMore.title : null);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
