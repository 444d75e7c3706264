/*
 * Concrete binding for vdb_store_detail with one dirty bit. Each setter stores its value, sets the
 * bit, notifies the property and requests a rebind. executeBindings clears the bit and rewrites
 * the store texts and the five click listeners from the current fields.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.event.ShopDetailEventHandler;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;

/**
 * Shows the store of detailInfo and wires the page's taps to eventHandler.
 */
public class VdbStoreDetailBindingImpl extends VdbStoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot that mapBindings fills. Slot 0 is the root, so slots 1 to 3 must
        // match the TextView casts in the private constructor.
        sViewsWithIds.put(R.id.m_shop_distance, 1);
        sViewsWithIds.put(R.id.tv_booking_hint, 2);
        sViewsWithIds.put(R.id.tv_store_confirm, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbStoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbStoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // This cast needs the layout root to be a LinearLayout. Its tag is cleared, and setRootTag
        // links this binding to the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pass fills the views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id setDetailInfo passes to notifyPropertyChanged, and 14 is the one
        // setEventHandler passes. Any other id stores nothing and returns false.
        if (11 == variableId) {
            setDetailInfo((StoreDetailInfo) variable);
        }
        else if (14 == variableId) {
            setEventHandler((ShopDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailInfo(@Nullable StoreDetailInfo detailInfo) {
        this.mDetailInfo = detailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable ShopDetailEventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Shows the store (name, address, phone) and sends the taps of the page to the event handler.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared before the fields are read, under the same lock the setters use.
            // A value set during this pass therefore sets the bit again and gets one more pass.
            mDirtyFlags = 0;
        }
        View root = getRoot();
        // A null detailInfo or null shopInfo makes shop null, and the three texts are then set to
        // null, so they show empty.
        StoreInfo shop = mDetailInfo != null ? mDetailInfo.shopInfo : null;
        ((TextView) root.findViewById(R.id.tv_store_name)).setText(shop != null ? shop.shopName : null);
        ((TextView) root.findViewById(R.id.tv_store_address)).setText(shop != null ? shop.address : null);
        ((TextView) root.findViewById(R.id.tv_store_phone)).setText(shop != null ? shop.telephone : null);
        final ShopDetailEventHandler handler = mEventHandler;
        // Each listener is a method reference bound to the handler read once above. A null handler
        // removes all five listeners, and a later setEventHandler takes effect at the next pass.
        // Taps on the name go to onClickStoreImg.
        root.findViewById(R.id.tv_store_name).setOnClickListener(handler == null ? null : handler::onClickStoreImg);
        root.findViewById(R.id.tv_store_address).setOnClickListener(handler == null ? null : handler::onClickStoreAddress);
        root.findViewById(R.id.tv_store_phone).setOnClickListener(handler == null ? null : handler::onClickStorePhone);
        root.findViewById(R.id.tv_store_comment).setOnClickListener(handler == null ? null : handler::onClickStoreComment);
        tvStoreConfirm.setOnClickListener(handler == null ? null : handler::onClickStoreChoose);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to 0x1, the only bit this
     * binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
