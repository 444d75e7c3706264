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
 * Views and variables of custom_item_content.
 */
public abstract class CustomItemContentBinding extends ViewDataBinding {

    protected CustomItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomItemContentBinding>inflateInternal(inflater, R.layout.custom_item_content, root, attachToRoot, component);
    }
    @NonNull
    public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomItemContentBinding>inflateInternal(inflater, R.layout.custom_item_content, null, false, component);
    }

    public static CustomItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomItemContentBinding)bind(component, view, R.layout.custom_item_content);
    }
}
