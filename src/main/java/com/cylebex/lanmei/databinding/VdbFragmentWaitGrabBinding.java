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
 * Views and variables of vdb_fragment_wait_grab.
 */
public abstract class VdbFragmentWaitGrabBinding extends ViewDataBinding {

    protected VdbFragmentWaitGrabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentWaitGrabBinding>inflateInternal(inflater, R.layout.vdb_fragment_wait_grab, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentWaitGrabBinding>inflateInternal(inflater, R.layout.vdb_fragment_wait_grab, null, false, component);
    }

    public static VdbFragmentWaitGrabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentWaitGrabBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentWaitGrabBinding)bind(component, view, R.layout.vdb_fragment_wait_grab);
    }
}
