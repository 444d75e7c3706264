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
 * Views and variables of vdb_item_new_servicer_space.
 */
public abstract class VdbItemNewServicerSpaceBinding extends ViewDataBinding {

    protected VdbItemNewServicerSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space, root, attachToRoot, component);
    }
    @NonNull
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space, null, false, component);
    }

    public static VdbItemNewServicerSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbItemNewServicerSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbItemNewServicerSpaceBinding)bind(component, view, R.layout.vdb_item_new_servicer_space);
    }
}
