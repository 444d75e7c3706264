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
 * Views and variables of layout_calling_ringing.
 */
public abstract class LayoutCallingRingingBinding extends ViewDataBinding {

    protected LayoutCallingRingingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCallingRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCallingRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCallingRingingBinding>inflateInternal(inflater, R.layout.layout_calling_ringing, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCallingRingingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCallingRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCallingRingingBinding>inflateInternal(inflater, R.layout.layout_calling_ringing, null, false, component);
    }

    public static LayoutCallingRingingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCallingRingingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCallingRingingBinding)bind(component, view, R.layout.layout_calling_ringing);
    }
}
