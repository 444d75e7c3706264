/*
 * Abstract binding for vdb_user_agreement_confirm_dialog that keeps four TextViews, cancel,
 * confirm and two agreement links, and declares no variables. The static inflate overloads create
 * the layout, and bind wraps an already inflated root. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_user_agreement_confirm_dialog.
 */
public abstract class VdbUserAgreementConfirmDialogBinding extends ViewDataBinding {

    /**
     * These four are final and set once from the subclass constructor, so they refer to the same
     * views for the whole life of the binding.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvServiceAgreement;

    protected VdbUserAgreementConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvPrivacyAgreement
            , TextView tvServiceAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvServiceAgreement = tvServiceAgreement;
    }

    @NonNull
    public static VdbUserAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, passing the parent and attach flag straight
        // through to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbUserAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbUserAgreementConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_user_agreement_confirm_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbUserAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbUserAgreementConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<VdbUserAgreementConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_user_agreement_confirm_dialog, null, false, component);
    }

    public static VdbUserAgreementConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbUserAgreementConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on an inflated view and casts it to this type.
        return (VdbUserAgreementConfirmDialogBinding)bind(component, view, R.layout.vdb_user_agreement_confirm_dialog);
    }
}
