package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_grab_order_switcher_dialog.
 */
public abstract class VdbGrabOrderSwitcherDialogBinding extends ViewDataBinding {

    protected VdbGrabOrderSwitcherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbGrabOrderSwitcherDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_switcher_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbGrabOrderSwitcherDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_switcher_dialog, null, false, component);
    }

    public static VdbGrabOrderSwitcherDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbGrabOrderSwitcherDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbGrabOrderSwitcherDialogBinding)bind(component, view, R.layout.vdb_grab_order_switcher_dialog);
    }
}
