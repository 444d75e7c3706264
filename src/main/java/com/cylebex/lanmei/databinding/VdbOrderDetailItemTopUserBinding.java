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
 * Views and variables of vdb_order_detail_item_top_user.
 */
public abstract class VdbOrderDetailItemTopUserBinding extends ViewDataBinding {

    protected VdbOrderDetailItemTopUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_user, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_user, null, false, component);
    }

    public static VdbOrderDetailItemTopUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailItemTopUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbOrderDetailItemTopUserBinding)bind(component, view, R.layout.vdb_order_detail_item_top_user);
    }
}
