/*
 * Holds the dialog's ivClose image and sdvBg drawee view as final fields, filled by a subclass
 * through the protected constructor. The static factories inflate R.layout.vdb_home_dialog or bind
 * a view already inflated from it; each overload without a component delegates to a deprecated
 * twin using DataBindingUtil's default component.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of vdb_home_dialog.
 */
public abstract class VdbHomeDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as Fresco's SimpleDraweeView rather than a plain ImageView, so callers get its
     * image-loading API directly.
     */
    @NonNull
    public final SimpleDraweeView sdvBg;

    protected VdbHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , SimpleDraweeView sdvBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.sdvBg = sdvBg;
    }

    @NonNull
    public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false keeps it detached, with root
        // used only for layout parameters.
        return ViewDataBinding.<VdbHomeDialogBinding>inflateInternal(inflater, R.layout.vdb_home_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return ViewDataBinding.<VdbHomeDialogBinding>inflateInternal(inflater, R.layout.vdb_home_dialog, null, false, component);
    }

    public static VdbHomeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbHomeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding gets built; the cast narrows it to this abstract
        // type.
        return (VdbHomeDialogBinding)bind(component, view, R.layout.vdb_home_dialog);
    }
}
