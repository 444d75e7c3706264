/*
 * Exposes four views of the like girl limit dialog, one ImageView and three TextViews, as final
 * fields handed in by a subclass through the protected constructor. The static inflate and bind
 * factories target R.layout.vdb_like_girl_limit_dialog; those without a component pass
 * DataBindingUtil's default component to their deprecated twins, which call into ViewDataBinding.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_like_girl_limit_dialog.
 */
public abstract class VdbLikeGirlLimitDialogBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, in parameter order ivClose,
     * tvConfirm, tvLookMyLike, tvName.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLookMyLike;

    @NonNull
    public final TextView tvName;

    protected VdbLikeGirlLimitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , TextView tvConfirm
            , TextView tvLookMyLike
            , TextView tvName
    ) {
        // Java requires the super call first, so the base class is set up before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvLookMyLike = tvLookMyLike;
        this.tvName = tvName;
    }

    @NonNull
    public static VdbLikeGirlLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikeGirlLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated dialog to root; with false, root, which may be null,
        // only provides layout parameters.
        return ViewDataBinding.<VdbLikeGirlLimitDialogBinding>inflateInternal(inflater, R.layout.vdb_like_girl_limit_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbLikeGirlLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikeGirlLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<VdbLikeGirlLimitDialogBinding>inflateInternal(inflater, R.layout.vdb_like_girl_limit_dialog, null, false, component);
    }

    public static VdbLikeGirlLimitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbLikeGirlLimitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines the binding built; the cast narrows it to this abstract type.
        return (VdbLikeGirlLimitDialogBinding)bind(component, view, R.layout.vdb_like_girl_limit_dialog);
    }
}
