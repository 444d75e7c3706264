/*
 * Abstract binding for vdb_publish_status_image that exposes three views, two ImageViews and a
 * SimpleDraweeView, as final fields. The inflate overloads build the layout and the bind overloads
 * wrap an existing view; all of them end in a ViewDataBinding call with
 * R.layout.vdb_publish_status_image.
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
 * Views and variables of vdb_publish_status_image.
 */
public abstract class VdbPublishStatusImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddImage;

    @NonNull
    public final ImageView ivDeletedView;

    @NonNull
    public final SimpleDraweeView sdvView;

    /**
     * Subclasses pass the views found in the layout in field order. ivAddImage and ivDeletedView
     * share a type, so swapping them compiles but wires the wrong views.
     */
    protected VdbPublishStatusImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAddImage
            , ImageView ivDeletedView
            , SimpleDraweeView sdvView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddImage = ivAddImage;
        this.ivDeletedView = ivDeletedView;
        this.sdvView = sdvView;
    }

    /**
     * Uses the default component. attachToRoot decides whether the new view is added to root, or
     * whether root only supplies layout params.
     */
    @NonNull
    public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbPublishStatusImageBinding>inflateInternal(inflater, R.layout.vdb_publish_status_image, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbPublishStatusImageBinding>inflateInternal(inflater, R.layout.vdb_publish_status_image, null, false, component);
    }

    public static VdbPublishStatusImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the inherited bind's result to this type; the default-component form above delegates
     * here.
     */
    @Deprecated
    public static VdbPublishStatusImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbPublishStatusImageBinding)bind(component, view, R.layout.vdb_publish_status_image);
    }
}
