/*
 * Abstract binding for the logout settings row. It exposes no view fields, only the more variable.
 * setMore is left to the subclass and getMore returns the stored value. The inflate and bind
 * overloads resolve R.layout.vdb_setting_logout_item, using the default component when none is
 * passed.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.me.setting.model.SettingInfo;

/**
 * Views and variables of vdb_setting_logout_item.
 */
public abstract class VdbSettingLogoutItemBinding extends ViewDataBinding {

    @Bindable
    protected SettingInfo mMore;

    protected VdbSettingLogoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, mark the binding dirty and request a rebind.
     */
    public abstract void setMore(@Nullable SettingInfo more);

    @Nullable
    public SettingInfo getMore() {
        return mMore;
    }

    @NonNull
    public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is attached to it only when attachToRoot is
        // true.
        return ViewDataBinding.<VdbSettingLogoutItemBinding>inflateInternal(inflater, R.layout.vdb_setting_logout_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is returned detached.
        return ViewDataBinding.<VdbSettingLogoutItemBinding>inflateInternal(inflater, R.layout.vdb_setting_logout_item, null, false, component);
    }

    public static VdbSettingLogoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSettingLogoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated vdb_setting_logout_item for the cast to hold.
        return (VdbSettingLogoutItemBinding)bind(component, view, R.layout.vdb_setting_logout_item);
    }
}
