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
 * Views and variables of vdb_order_detail_client_item_rate.
 */
public abstract class VdbOrderDetailClientItemRateBinding extends ViewDataBinding {

    protected VdbOrderDetailClientItemRateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailClientItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_client_item_rate, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailClientItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_client_item_rate, null, false, component);
    }

    public static VdbOrderDetailClientItemRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailClientItemRateBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbOrderDetailClientItemRateBinding)bind(component, view, R.layout.vdb_order_detail_client_item_rate);
    }
}
