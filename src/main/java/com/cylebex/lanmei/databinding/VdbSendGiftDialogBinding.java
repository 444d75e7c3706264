/*
 * Abstract binding for vdb_send_gift_dialog that holds its GiftWidget and a title TextView. The
 * inflate overloads build the layout and the bind overloads wrap an already inflated view; each
 * ends in a ViewDataBinding call with R.layout.vdb_send_gift_dialog.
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
import com.cylebex.lanmei.chat.layout.GiftWidget;

/**
 * Views and variables of vdb_send_gift_dialog.
 */
public abstract class VdbSendGiftDialogBinding extends ViewDataBinding {

    @NonNull
    public final GiftWidget giftWidget;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses supply both views after finding them in the layout; the final fields are set only
     * here.
     */
    protected VdbSendGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , GiftWidget giftWidget
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftWidget = giftWidget;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes the app's default component. With attachToRoot false, root only supplies layout
     * params for the inflated view.
     */
    @NonNull
    public static VdbSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbSendGiftDialogBinding>inflateInternal(inflater, R.layout.vdb_send_gift_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and unattached, passing the given component straight to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static VdbSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbSendGiftDialogBinding>inflateInternal(inflater, R.layout.vdb_send_gift_dialog, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static VdbSendGiftDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSendGiftDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbSendGiftDialogBinding)bind(component, view, R.layout.vdb_send_gift_dialog);
    }
}
