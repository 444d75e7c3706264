/*
 * Exposes the five views with ids in the vdb_like_pay_diamond_dialog layout, which are two images,
 * a linear layout and two text views, as public final fields. Static helpers inflate the layout
 * through ViewDataBinding.inflateInternal or bind an existing view through the base bind.
 * Overloads without a component use DataBindingUtil's default component. The subclass constructor
 * sets the fields once.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_like_pay_diamond_dialog.
 */
public abstract class VdbLikePayDiamondDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMessage;

    /**
     * The view parameters arrive in the slot order used by the subclass: check image, close image,
     * check row, confirm text, message text.
     */
    protected VdbLikePayDiamondDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivCheck
            , ImageView ivClose
            , LinearLayout llCheck
            , TextView tvConfirm
            , TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivClose = ivClose;
        this.llCheck = llCheck;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches the inflated view to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates this layout's id with the given component.
        return ViewDataBinding.<VdbLikePayDiamondDialogBinding>inflateInternal(inflater, R.layout.vdb_like_pay_diamond_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbLikePayDiamondDialogBinding>inflateInternal(inflater, R.layout.vdb_like_pay_diamond_dialog, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static VdbLikePayDiamondDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbLikePayDiamondDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from this layout.
        return (VdbLikePayDiamondDialogBinding)bind(component, view, R.layout.vdb_like_pay_diamond_dialog);
    }
}
