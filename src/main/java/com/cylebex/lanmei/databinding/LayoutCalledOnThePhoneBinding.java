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
 * Views and variables of layout_called_on_the_phone.
 */
public abstract class LayoutCalledOnThePhoneBinding extends ViewDataBinding {

    protected LayoutCalledOnThePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCalledOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCalledOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCalledOnThePhoneBinding>inflateInternal(inflater, R.layout.layout_called_on_the_phone, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCalledOnThePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCalledOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCalledOnThePhoneBinding>inflateInternal(inflater, R.layout.layout_called_on_the_phone, null, false, component);
    }

    public static LayoutCalledOnThePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCalledOnThePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCalledOnThePhoneBinding)bind(component, view, R.layout.layout_called_on_the_phone);
    }
}
