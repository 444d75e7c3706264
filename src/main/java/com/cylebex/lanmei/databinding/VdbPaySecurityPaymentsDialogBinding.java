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
 * Views and variables of vdb_pay_security_payments_dialog.
 */
public abstract class VdbPaySecurityPaymentsDialogBinding extends ViewDataBinding {

    protected VdbPaySecurityPaymentsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbPaySecurityPaymentsDialogBinding>inflateInternal(inflater, R.layout.vdb_pay_security_payments_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbPaySecurityPaymentsDialogBinding>inflateInternal(inflater, R.layout.vdb_pay_security_payments_dialog, null, false, component);
    }

    public static VdbPaySecurityPaymentsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbPaySecurityPaymentsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbPaySecurityPaymentsDialogBinding)bind(component, view, R.layout.vdb_pay_security_payments_dialog);
    }
}
