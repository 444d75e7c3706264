/*
 * Exposes the two views of vdb_videochat_order_hint_dialog, a Button and a FrameLayout, together
 * with the static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call ViewDataBinding
 * with this layout's id. The subclass supplies both views to the protected constructor, which sets
 * them once.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_videochat_order_hint_dialog.
 */
public abstract class VdbVideochatOrderHintDialogBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the subclass finds under R.id.btn_publish_order.
     */
    @NonNull
    public final Button btnPublishOrder;

    @NonNull
    public final FrameLayout flClose;

    /**
     * _localFieldCount is the observable field count for the base class; the subclass passes 0.
     */
    protected VdbVideochatOrderHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnPublishOrder
            , FrameLayout flClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublishOrder = btnPublishOrder;
        this.flClose = flClose;
    }

    @NonNull
    public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new tree is added to root; otherwise root only supplies the
        // layout parameters.
        return ViewDataBinding.<VdbVideochatOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_order_hint_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbVideochatOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_order_hint_dialog, null, false, component);
    }

    public static VdbVideochatOrderHintDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbVideochatOrderHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbVideochatOrderHintDialogBinding)bind(component, view, R.layout.vdb_videochat_order_hint_dialog);
    }
}
