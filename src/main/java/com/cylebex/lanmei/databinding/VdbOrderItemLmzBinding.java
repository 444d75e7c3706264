/*
 * Declares the six TextView references and the order variable of the vdb_order_item_lmz layout,
 * plus the static factories that inflate the layout or bind an existing view. The subclass
 * supplies the views through the constructor and implements setOrder, which writes mOrder for
 * getOrder to read back.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderInfo;

/**
 * Views and variables of vdb_order_item_lmz.
 */
public abstract class VdbOrderItemLmzBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvChatPrice;

    @NonNull
    public final TextView tvChatTime;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * The order last passed to setOrder; null until then. Protected so the implementing subclass
     * can assign it.
     */
    @Bindable
    protected OrderInfo mOrder;

    /**
     * Stores the views in the order given; the caller is responsible for passing them in this
     * parameter order.
     */
    protected VdbOrderItemLmzBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvChatPrice
            , TextView tvChatTime
            , TextView tvGiftPrice
            , TextView tvNext
            , TextView tvTime
            , TextView tvTotalPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChatPrice = tvChatPrice;
        this.tvChatTime = tvChatTime;
        this.tvGiftPrice = tvGiftPrice;
        this.tvNext = tvNext;
        this.tvTime = tvTime;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Implemented by the subclass, which stores the value and announces the change.
     */
    public abstract void setOrder(@Nullable OrderInfo order);

    @Nullable
    public OrderInfo getOrder() {
        // Returns the stored reference itself, not a copy, so callers share the same OrderInfo.
        return mOrder;
    }

    @NonNull
    public static VdbOrderItemLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderItemLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates vdb_order_item_lmz under the optional parent; attachToRoot decides whether the
        // new root is added to it.
        return ViewDataBinding.<VdbOrderItemLmzBinding>inflateInternal(inflater, R.layout.vdb_order_item_lmz, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderItemLmzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderItemLmzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbOrderItemLmzBinding>inflateInternal(inflater, R.layout.vdb_order_item_lmz, null, false, component);
    }

    public static VdbOrderItemLmzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderItemLmzBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from vdb_order_item_lmz; the cast assumes the layout id
        // maps to this type.
        return (VdbOrderItemLmzBinding)bind(component, view, R.layout.vdb_order_item_lmz);
    }
}
