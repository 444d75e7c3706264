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
 * Views and variables of vdb_status_image_grid_layout.
 */
public abstract class VdbStatusImageGridLayoutBinding extends ViewDataBinding {

    protected VdbStatusImageGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusImageGridLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_grid_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbStatusImageGridLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_grid_layout, null, false, component);
    }

    public static VdbStatusImageGridLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbStatusImageGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbStatusImageGridLayoutBinding)bind(component, view, R.layout.vdb_status_image_grid_layout);
    }
}
