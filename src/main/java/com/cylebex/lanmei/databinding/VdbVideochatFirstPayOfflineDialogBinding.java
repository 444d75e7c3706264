/*
 * Offers typed access to the six views of vdb_videochat_first_pay_offline_dialog, plus factories
 * that either inflate the layout or bind to a tree already inflated from it. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and hand off to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. The views come from the subclass through
 * the protected constructor and are stored once in final fields.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of vdb_videochat_first_pay_offline_dialog.
 */
public abstract class VdbVideochatFirstPayOfflineDialogBinding extends ViewDataBinding {

    /**
     * Filled once by the constructor from the view under R.id.iv_icon; every view field here is
     * set the same way.
     */
    @NonNull
    public final SimpleDraweeView ivIcon;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMedalLinkTxt;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields for the base class; the subclass passes
     * 0.
     */
    protected VdbVideochatFirstPayOfflineDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView ivIcon
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvMedalLinkTxt
            , TextView tvMessage
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMedalLinkTxt = tvMedalLinkTxt;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VdbVideochatFirstPayOfflineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstPayOfflineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree becomes a child of root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<VdbVideochatFirstPayOfflineDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_pay_offline_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbVideochatFirstPayOfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstPayOfflineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the layout_ attributes of the root element are not turned into
        // LayoutParams.
        return ViewDataBinding.<VdbVideochatFirstPayOfflineDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_pay_offline_dialog, null, false, component);
    }

    public static VdbVideochatFirstPayOfflineDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbVideochatFirstPayOfflineDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbVideochatFirstPayOfflineDialogBinding)bind(component, view, R.layout.vdb_videochat_first_pay_offline_dialog);
    }
}
