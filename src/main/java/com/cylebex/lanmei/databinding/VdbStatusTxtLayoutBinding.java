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
 * Views and variables of vdb_status_txt_layout.
 */
public abstract class VdbStatusTxtLayoutBinding extends ViewDataBinding {

    protected VdbStatusTxtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusTxtLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_txt_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusTxtLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_txt_layout, null, false, component);
    }

    public static VdbStatusTxtLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbStatusTxtLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbStatusTxtLayoutBinding)bind(component, view, R.layout.vdb_status_txt_layout);
    }
}
