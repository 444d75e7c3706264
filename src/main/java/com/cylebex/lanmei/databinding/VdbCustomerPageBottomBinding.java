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
 * Views and variables of vdb_customer_page_bottom.
 */
public abstract class VdbCustomerPageBottomBinding extends ViewDataBinding {

    protected VdbCustomerPageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbCustomerPageBottomBinding>inflateInternal(inflater, R.layout.vdb_customer_page_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbCustomerPageBottomBinding>inflateInternal(inflater, R.layout.vdb_customer_page_bottom, null, false, component);
    }

    public static VdbCustomerPageBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbCustomerPageBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbCustomerPageBottomBinding)bind(component, view, R.layout.vdb_customer_page_bottom);
    }
}
