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
 * Views and variables of default_item_content.
 */
public abstract class DefaultItemContentBinding extends ViewDataBinding {

    protected DefaultItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DefaultItemContentBinding>inflateInternal(inflater, R.layout.default_item_content, root, attachToRoot, component);
    }
    @NonNull
    public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DefaultItemContentBinding>inflateInternal(inflater, R.layout.default_item_content, null, false, component);
    }

    public static DefaultItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DefaultItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DefaultItemContentBinding)bind(component, view, R.layout.default_item_content);
    }
}
