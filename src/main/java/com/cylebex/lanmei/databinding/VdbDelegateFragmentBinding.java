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
 * Views and variables of vdb_delegate_fragment.
 */
public abstract class VdbDelegateFragmentBinding extends ViewDataBinding {

    protected VdbDelegateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_delegate_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_delegate_fragment, null, false, component);
    }

    public static VdbDelegateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbDelegateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbDelegateFragmentBinding)bind(component, view, R.layout.vdb_delegate_fragment);
    }
}
