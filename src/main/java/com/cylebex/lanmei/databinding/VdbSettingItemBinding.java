/*
 * Abstract binding for a settings row, holding its arrow image, its item text view and the more
 * variable. The subclass implements setMore, while getMore returns the stored value. The inflate
 * and bind overloads work on R.layout.vdb_setting_item, using DataBindingUtil's default component
 * when none is given.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.me.setting.model.SettingInfo;

/**
 * Views and variables of vdb_setting_item.
 */
public abstract class VdbSettingItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView itemTxt;

    /**
     * The row's SettingInfo. It is null until setMore is called, and the subclass reads it in
     * executeBindings.
     */
    @Bindable
    protected SettingInfo mMore;

    protected VdbSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrow
            , TextView itemTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.itemTxt = itemTxt;
    }

    /**
     * Implementations store the value, mark the binding dirty and schedule a rebind.
     */
    public abstract void setMore(@Nullable SettingInfo more);

    @Nullable
    public SettingInfo getMore() {
        return mMore;
    }

    @NonNull
    public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // detached.
        return ViewDataBinding.<VdbSettingItemBinding>inflateInternal(inflater, R.layout.vdb_setting_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so no layout params are resolved.
        return ViewDataBinding.<VdbSettingItemBinding>inflateInternal(inflater, R.layout.vdb_setting_item, null, false, component);
    }

    public static VdbSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated vdb_setting_item for the cast to hold.
        return (VdbSettingItemBinding)bind(component, view, R.layout.vdb_setting_item);
    }
}
