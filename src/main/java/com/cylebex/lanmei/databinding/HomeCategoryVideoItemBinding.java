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
 * Views and variables of home_category_video_item.
 */
public abstract class HomeCategoryVideoItemBinding extends ViewDataBinding {

    protected HomeCategoryVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeCategoryVideoItemBinding>inflateInternal(inflater, R.layout.home_category_video_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeCategoryVideoItemBinding>inflateInternal(inflater, R.layout.home_category_video_item, null, false, component);
    }

    public static HomeCategoryVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeCategoryVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeCategoryVideoItemBinding)bind(component, view, R.layout.home_category_video_item);
    }
}
