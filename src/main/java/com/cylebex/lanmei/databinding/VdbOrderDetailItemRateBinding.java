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
 * Views and variables of vdb_order_detail_item_rate.
 */
public abstract class VdbOrderDetailItemRateBinding extends ViewDataBinding {

    protected VdbOrderDetailItemRateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_rate, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_rate, null, false, component);
    }

    public static VdbOrderDetailItemRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailItemRateBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbOrderDetailItemRateBinding)bind(component, view, R.layout.vdb_order_detail_item_rate);
    }
}
