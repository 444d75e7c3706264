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
 * Views and variables of vdb_find_pwd_step_one.
 */
public abstract class VdbFindPwdStepOneBinding extends ViewDataBinding {

    protected VdbFindPwdStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbFindPwdStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFindPwdStepOneBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_one, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFindPwdStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFindPwdStepOneBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_one, null, false, component);
    }

    public static VdbFindPwdStepOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFindPwdStepOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFindPwdStepOneBinding)bind(component, view, R.layout.vdb_find_pwd_step_one);
    }
}
