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
 * Views and variables of include_transport_space_action_bar.
 */
public abstract class IncludeTransportSpaceActionBarBinding extends ViewDataBinding {

    protected IncludeTransportSpaceActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeTransportSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_transport_space_action_bar, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeTransportSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_transport_space_action_bar, null, false, component);
    }

    public static IncludeTransportSpaceActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeTransportSpaceActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeTransportSpaceActionBarBinding)bind(component, view, R.layout.include_transport_space_action_bar);
    }
}
