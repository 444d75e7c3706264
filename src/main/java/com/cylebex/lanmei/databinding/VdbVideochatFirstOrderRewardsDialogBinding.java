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
 * Views and variables of vdb_videochat_first_order_rewards_dialog.
 */
public abstract class VdbVideochatFirstOrderRewardsDialogBinding extends ViewDataBinding {

    protected VdbVideochatFirstOrderRewardsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbVideochatFirstOrderRewardsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstOrderRewardsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbVideochatFirstOrderRewardsDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_order_rewards_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbVideochatFirstOrderRewardsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstOrderRewardsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbVideochatFirstOrderRewardsDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_order_rewards_dialog, null, false, component);
    }

    public static VdbVideochatFirstOrderRewardsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbVideochatFirstOrderRewardsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbVideochatFirstOrderRewardsDialogBinding)bind(component, view, R.layout.vdb_videochat_first_order_rewards_dialog);
    }
}
