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
 * Views and variables of vdb_confirm_dialog2.
 */
public abstract class VdbConfirmDialog2Binding extends ViewDataBinding {

    protected VdbConfirmDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbConfirmDialog2Binding>inflateInternal(inflater, R.layout.vdb_confirm_dialog2, root, attachToRoot, component);
    }
    @NonNull
    public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbConfirmDialog2Binding>inflateInternal(inflater, R.layout.vdb_confirm_dialog2, null, false, component);
    }

    public static VdbConfirmDialog2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbConfirmDialog2Binding bind(@NonNull View view, @Nullable Object component) {
        return (VdbConfirmDialog2Binding)bind(component, view, R.layout.vdb_confirm_dialog2);
    }
}
