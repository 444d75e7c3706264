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
 * Views and variables of include_space_action_bar.
 */
public abstract class IncludeSpaceActionBarBinding extends ViewDataBinding {

    protected IncludeSpaceActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_space_action_bar, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_space_action_bar, null, false, component);
    }

    public static IncludeSpaceActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeSpaceActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeSpaceActionBarBinding)bind(component, view, R.layout.include_space_action_bar);
    }
}
