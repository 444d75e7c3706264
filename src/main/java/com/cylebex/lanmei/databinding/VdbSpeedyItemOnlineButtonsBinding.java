/*
 * Exposes the four text views of vdb_speedy_item_online_buttons as final fields, set once in the
 * constructor from views that a subclass finds. The static inflate and bind methods hand this
 * layout's id to ViewDataBinding, which builds the concrete binding. The overloads without a
 * component use DataBindingUtil's default one. VdbSpeedyItemOnlineBindingImpl also builds this
 * binding directly on the included root view, without going through these factories.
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
 * Views and variables of vdb_speedy_item_online_buttons.
 */
public abstract class VdbSpeedyItemOnlineButtonsBinding extends ViewDataBinding {

    @NonNull
    public final TextView grabOrderLockTxt;

    @NonNull
    public final TextView grabOrderTxt;

    @NonNull
    public final TextView grabbedOrderTxt;

    @NonNull
    public final TextView sayhi;

    /**
     * The fields are final, so the views are fixed for the life of the binding; _localFieldCount
     * is passed on as the number of observables watched.
     */
    protected VdbSpeedyItemOnlineButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView grabOrderLockTxt
            , TextView grabOrderTxt
            , TextView grabbedOrderTxt
            , TextView sayhi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabOrderLockTxt = grabOrderLockTxt;
        this.grabOrderTxt = grabOrderTxt;
        this.grabbedOrderTxt = grabbedOrderTxt;
        this.sayhi = sayhi;
    }

    @NonNull
    public static VdbSpeedyItemOnlineButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it.
        return ViewDataBinding.<VdbSpeedyItemOnlineButtonsBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online_buttons, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSpeedyItemOnlineButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is not attached and gets no parent layout params.
        return ViewDataBinding.<VdbSpeedyItemOnlineButtonsBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online_buttons, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static VdbSpeedyItemOnlineButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSpeedyItemOnlineButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only for a view that came from vdb_speedy_item_online_buttons.
        return (VdbSpeedyItemOnlineButtonsBinding)bind(component, view, R.layout.vdb_speedy_item_online_buttons);
    }
}
