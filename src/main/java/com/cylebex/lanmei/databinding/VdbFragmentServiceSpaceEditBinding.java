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
 * Views and variables of vdb_fragment_service_space_edit.
 */
public abstract class VdbFragmentServiceSpaceEditBinding extends ViewDataBinding {

    protected VdbFragmentServiceSpaceEditBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentServiceSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space_edit, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentServiceSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space_edit, null, false, component);
    }

    public static VdbFragmentServiceSpaceEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentServiceSpaceEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentServiceSpaceEditBinding)bind(component, view, R.layout.vdb_fragment_service_space_edit);
    }
}
