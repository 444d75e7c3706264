/*
 * Abstract binding for vdb_store_detail. It keeps three TextViews found by id and two bindable
 * variables, the store detail info and an event handler, and its static factories either inflate
 * the layout or wrap an already inflated view. Subclasses pass in the view references and
 * implement the setters, which store values in the protected fields that the getters return. Each
 * factory that takes no component uses DataBindingUtil's default component.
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
import com.cylebex.lanmei.customer.event.ShopDetailEventHandler;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;

/**
 * Views and variables of vdb_store_detail.
 */
public abstract class VdbStoreDetailBinding extends ViewDataBinding {

    /**
     * Handed in by the subclass constructor and final, so these stay the same view objects for the
     * life of the binding.
     */
    @NonNull
    public final TextView mShopDistance;

    @NonNull
    public final TextView tvBookingHint;

    @NonNull
    public final TextView tvStoreConfirm;

    /**
     * Written by the subclass setters and read back unchanged by the getters; the setters accept
     * null.
     */
    @Bindable
    protected StoreDetailInfo mDetailInfo;

    @Bindable
    protected ShopDetailEventHandler mEventHandler;

    protected VdbStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView mShopDistance
            , TextView tvBookingHint
            , TextView tvStoreConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mShopDistance = mShopDistance;
        this.tvBookingHint = tvBookingHint;
        this.tvStoreConfirm = tvStoreConfirm;
    }

    public abstract void setDetailInfo(@Nullable StoreDetailInfo detailInfo);

    @Nullable
    public StoreDetailInfo getDetailInfo() {
        return mDetailInfo;
    }

    public abstract void setEventHandler(@Nullable ShopDetailEventHandler eventHandler);

    @Nullable
    public ShopDetailEventHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbStoreDetailBinding>inflateInternal(inflater, R.layout.vdb_store_detail, root, attachToRoot, component);
    }
    @NonNull
    public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attach false, so the root's layout params are not resolved
        // against a parent, and the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<VdbStoreDetailBinding>inflateInternal(inflater, R.layout.vdb_store_detail, null, false, component);
    }

    public static VdbStoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic result of bind for layout vdb_store_detail to this type.
        return (VdbStoreDetailBinding)bind(component, view, R.layout.vdb_store_detail);
    }
}
