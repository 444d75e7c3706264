/*
 * Concrete binding for vdb_order_item_lmz: mapBindings fills a 7-slot array of the root plus six
 * id'd TextViews, the constructor passes the views up, and setVariable routes id 19 to setOrder.
 * Setting the order stores it, announces the property change and schedules a rebind, but
 * executeBindings writes no views and only clears the dirty bits.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderInfo;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class VdbOrderItemLmzBindingImpl extends VdbOrderItemLmzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 follow the base constructor's parameter order; e.g. R.id.tv_next at slot 4
        // becomes tvNext.
        sViewsWithIds.put(R.id.tv_chat_price, 1);
        sViewsWithIds.put(R.id.tv_chat_time, 2);
        sViewsWithIds.put(R.id.tv_gift_price, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbOrderItemLmzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbOrderItemLmzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first scheduled rebind runs executeBindings.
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
        // Traced: setVariable(19, info) casts info to OrderInfo, calls setOrder and returns true;
        // setVariable(5, info) leaves mOrder unchanged and returns false. A non-OrderInfo value
        // under 19 throws ClassCastException, while null is accepted.
        if (19 == variableId) {
            setOrder((OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderInfo order) {
        this.mOrder = order;
        // Listeners registered for property 19 are told before the rebind is requested.
        notifyPropertyChanged(19);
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
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
