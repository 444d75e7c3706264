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
 * Views and variables of vdb_grab_user_item.
 */
public abstract class VdbGrabUserItemBinding extends ViewDataBinding {

    protected VdbGrabUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbGrabUserItemBinding>inflateInternal(inflater, R.layout.vdb_grab_user_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbGrabUserItemBinding>inflateInternal(inflater, R.layout.vdb_grab_user_item, null, false, component);
    }

    public static VdbGrabUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbGrabUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbGrabUserItemBinding)bind(component, view, R.layout.vdb_grab_user_item);
    }
}
