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
import com.cylebex.lanmei.customer.event.ShopDetailEventHandler;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class VdbStoreDetailBindingImpl extends VdbStoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable ShopDetailEventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
