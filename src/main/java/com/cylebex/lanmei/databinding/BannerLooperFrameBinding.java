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
 * Views and variables of banner_looper_frame.
 */
public abstract class BannerLooperFrameBinding extends ViewDataBinding {

    protected BannerLooperFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerLooperFrameBinding>inflateInternal(inflater, R.layout.banner_looper_frame, root, attachToRoot, component);
    }
    @NonNull
    public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannerLooperFrameBinding>inflateInternal(inflater, R.layout.banner_looper_frame, null, false, component);
    }

    public static BannerLooperFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BannerLooperFrameBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerLooperFrameBinding)bind(component, view, R.layout.banner_looper_frame);
    }
}
