/*
 * Exposes the five views of the hi-message dialog layout as final fields and offers static inflate
 * and bind factories for it. A subclass finds the views and passes them to the protected
 * constructor. The overloads without a component fall through to their deprecated twins with
 * DataBindingUtil's default component, and those twins ask ViewDataBinding for the binding of
 * R.layout.vdb_hi_message_dialog.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_hi_message_dialog.
 */
public abstract class VdbHiMessageDialogBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so each view handle stays fixed for the life of the
     * binding.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    protected VdbHiMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView countText
            , EditText etMessage
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.etMessage = etMessage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters, and it may be null.
        return ViewDataBinding.<VdbHiMessageDialogBinding>inflateInternal(inflater, R.layout.vdb_hi_message_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is inflated detached and gets
        // no parent layout parameters.
        return ViewDataBinding.<VdbHiMessageDialogBinding>inflateInternal(inflater, R.layout.vdb_hi_message_dialog, null, false, component);
    }

    public static VdbHiMessageDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbHiMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base-type result to this class; the layout id tells the binding
        // lookup which concrete class to build.
        return (VdbHiMessageDialogBinding)bind(component, view, R.layout.vdb_hi_message_dialog);
    }
}
