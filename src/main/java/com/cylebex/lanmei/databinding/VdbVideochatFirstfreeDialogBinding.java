/*
 * Provides typed fields for the five views of vdb_videochat_firstfree_dialog and the static
 * inflate and bind factories. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that call
 * ViewDataBinding with the layout id. The subclass finds each view by id and passes it to the
 * protected constructor, which assigns the fields once.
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
 * Views and variables of vdb_videochat_firstfree_dialog.
 */
public abstract class VdbVideochatFirstfreeDialogBinding extends ViewDataBinding {

    /**
     * Held as a plain View, so callers get no widget-specific methods; it is set once from
     * R.id.divider_vertical.
     */
    @NonNull
    public final View dividerVertical;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
     */
    protected VdbVideochatFirstfreeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerVertical
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvMessage
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerVertical = dividerVertical;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only gives
        // layout parameters.
        return ViewDataBinding.<VdbVideochatFirstfreeDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_firstfree_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbVideochatFirstfreeDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_firstfree_dialog, null, false, component);
    }

    public static VdbVideochatFirstfreeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbVideochatFirstfreeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbVideochatFirstfreeDialogBinding)bind(component, view, R.layout.vdb_videochat_firstfree_dialog);
    }
}
