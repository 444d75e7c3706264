/*
 * Exposes the two image views of vdb_speedy_notice as final fields, set once from views that a
 * subclass finds. The static inflate and bind methods pass this layout's id to ViewDataBinding,
 * which returns the concrete binding. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of vdb_speedy_notice.
 */
public abstract class VdbSpeedyNoticeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView sdvBlockedList;

    @NonNull
    public final SimpleDraweeView sdvNotice;

    /**
     * The views are stored as given; _localFieldCount is the number of observables the base class
     * watches.
     */
    protected VdbSpeedyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView sdvBlockedList
            , SimpleDraweeView sdvNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvBlockedList = sdvBlockedList;
        this.sdvNotice = sdvNotice;
    }

    @NonNull
    public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it.
        return ViewDataBinding.<VdbSpeedyNoticeBinding>inflateInternal(inflater, R.layout.vdb_speedy_notice, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is not attached and has no parent layout params.
        return ViewDataBinding.<VdbSpeedyNoticeBinding>inflateInternal(inflater, R.layout.vdb_speedy_notice, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static VdbSpeedyNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSpeedyNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only for a view that came from vdb_speedy_notice.
        return (VdbSpeedyNoticeBinding)bind(component, view, R.layout.vdb_speedy_notice);
    }
}
