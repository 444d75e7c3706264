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
 * Views and variables of banner_looper_frame_agreement.
 */
public abstract class BannerLooperFrameAgreementBinding extends ViewDataBinding {

    protected BannerLooperFrameAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerLooperFrameAgreementBinding>inflateInternal(inflater, R.layout.banner_looper_frame_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannerLooperFrameAgreementBinding>inflateInternal(inflater, R.layout.banner_looper_frame_agreement, null, false, component);
    }

    public static BannerLooperFrameAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BannerLooperFrameAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerLooperFrameAgreementBinding)bind(component, view, R.layout.banner_looper_frame_agreement);
    }
}
