/*
 * Exposes the seven views with ids in the vdb_like_girl_vip2_limit_dialog layout as public final
 * fields and offers static ways to get a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Every bind overload ends in the base bind
 * call. The overloads without a component argument pass DataBindingUtil's default component. The
 * subclass constructor fills the fields once, and they are never reassigned.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_like_girl_vip2_limit_dialog.
 */
public abstract class VdbLikeGirlVip2LimitDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flLookLikeMe;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLookMyLike;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views in the order the subclass maps them: the frame, the close icon, then the
     * five text views. _localFieldCount is the number of observable fields the base class tracks.
     */
    protected VdbLikeGirlVip2LimitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flLookLikeMe
            , ImageView ivClose
            , TextView tvConfirm
            , TextView tvLookMyLike
            , TextView tvMessage
            , TextView tvName
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLookLikeMe = flLookLikeMe;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvLookMyLike = tvLookMyLike;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VdbLikeGirlVip2LimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikeGirlVip2LimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id, so inflation always produces this layout with the given
        // component.
        return ViewDataBinding.<VdbLikeGirlVip2LimitDialogBinding>inflateInternal(inflater, R.layout.vdb_like_girl_vip2_limit_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbLikeGirlVip2LimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller must add the returned root
        // view where it is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikeGirlVip2LimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout params in the layout's root element are not applied to a
        // parent.
        return ViewDataBinding.<VdbLikeGirlVip2LimitDialogBinding>inflateInternal(inflater, R.layout.vdb_like_girl_vip2_limit_dialog, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static VdbLikeGirlVip2LimitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbLikeGirlVip2LimitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout, so that the base call
        // yields a binding of this type.
        return (VdbLikeGirlVip2LimitDialogBinding)bind(component, view, R.layout.vdb_like_girl_vip2_limit_dialog);
    }
}
