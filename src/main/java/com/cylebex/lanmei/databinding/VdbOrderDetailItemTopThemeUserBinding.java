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
 * Views and variables of vdb_order_detail_item_top_theme_user.
 */
public abstract class VdbOrderDetailItemTopThemeUserBinding extends ViewDataBinding {

    protected VdbOrderDetailItemTopThemeUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopThemeUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_theme_user, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopThemeUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_theme_user, null, false, component);
    }

    public static VdbOrderDetailItemTopThemeUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailItemTopThemeUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbOrderDetailItemTopThemeUserBinding)bind(component, view, R.layout.vdb_order_detail_item_top_theme_user);
    }
}
