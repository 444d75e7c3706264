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
 * Views and variables of vdb_status_image_layout.
 */
public abstract class VdbStatusImageLayoutBinding extends ViewDataBinding {

    protected VdbStatusImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusImageLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusImageLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_layout, null, false, component);
    }

    public static VdbStatusImageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbStatusImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbStatusImageLayoutBinding)bind(component, view, R.layout.vdb_status_image_layout);
    }
}
