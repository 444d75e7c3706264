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
 * Views and variables of vdb_user_detail_layout2.
 */
public abstract class VdbUserDetailLayout2Binding extends ViewDataBinding {

    protected VdbUserDetailLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbUserDetailLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbUserDetailLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbUserDetailLayout2Binding>inflateInternal(inflater, R.layout.vdb_user_detail_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static VdbUserDetailLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbUserDetailLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbUserDetailLayout2Binding>inflateInternal(inflater, R.layout.vdb_user_detail_layout2, null, false, component);
    }

    public static VdbUserDetailLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbUserDetailLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (VdbUserDetailLayout2Binding)bind(component, view, R.layout.vdb_user_detail_layout2);
    }
}
