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
 * Views and variables of layout_called_ringing.
 */
public abstract class LayoutCalledRingingBinding extends ViewDataBinding {

    protected LayoutCalledRingingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCalledRingingBinding>inflateInternal(inflater, R.layout.layout_called_ringing, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCalledRingingBinding>inflateInternal(inflater, R.layout.layout_called_ringing, null, false, component);
    }

    public static LayoutCalledRingingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCalledRingingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCalledRingingBinding)bind(component, view, R.layout.layout_called_ringing);
    }
}
