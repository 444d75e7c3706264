/*
 * Stateless binding for vdb_store_empty_item. Construction tags the root, and every later call
 * leaves the views and the binding's state as they are.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of vdb_store_empty_item: no code reads its views or sets its variables, so it holds only the root.
 */
public class VdbStoreEmptyItemBindingImpl extends ViewDataBinding {

    public VdbStoreEmptyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * There are no dirty flags to set and no expression to rerun, so invalidating does nothing and
     * schedules no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
