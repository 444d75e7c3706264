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
 * Views and variables of vdb_order_detail_item_top_info.
 */
public abstract class VdbOrderDetailItemTopInfoBinding extends ViewDataBinding {

    protected VdbOrderDetailItemTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopInfoBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_info, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderDetailItemTopInfoBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_info, null, false, component);
    }

    public static VdbOrderDetailItemTopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderDetailItemTopInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbOrderDetailItemTopInfoBinding)bind(component, view, R.layout.vdb_order_detail_item_top_info);
    }
}
