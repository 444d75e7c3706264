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
 * Views and variables of vdb_find_pwd_step_three.
 */
public abstract class VdbFindPwdStepThreeBinding extends ViewDataBinding {

    protected VdbFindPwdStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbFindPwdStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFindPwdStepThreeBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_three, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFindPwdStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFindPwdStepThreeBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_three, null, false, component);
    }

    public static VdbFindPwdStepThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFindPwdStepThreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFindPwdStepThreeBinding)bind(component, view, R.layout.vdb_find_pwd_step_three);
    }
}
