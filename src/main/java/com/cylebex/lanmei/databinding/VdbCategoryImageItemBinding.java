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
 * Views and variables of vdb_category_image_item.
 */
public abstract class VdbCategoryImageItemBinding extends ViewDataBinding {

    protected VdbCategoryImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbCategoryImageItemBinding>inflateInternal(inflater, R.layout.vdb_category_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbCategoryImageItemBinding>inflateInternal(inflater, R.layout.vdb_category_image_item, null, false, component);
    }

    public static VdbCategoryImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbCategoryImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbCategoryImageItemBinding)bind(component, view, R.layout.vdb_category_image_item);
    }
}
