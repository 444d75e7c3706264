/*
 * Connects a CategoryInfo model to the two TextViews of record_category_item. setModel, or
 * setVariable with id 16, stores the model and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2; both paths call requestRebind. The later executeBindings takes and clears the flags under
 * the instance lock, then copies model.name and model.shop_name into tvName and tvShopName. The
 * only mutable state is mDirtyFlags and the inherited mModel.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.common.model.CategoryInfo;

public class RecordCategoryItemBindingImpl extends RecordCategoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; all three slots come from binding tags in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecordCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, tvName at 1 and tvShopName at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecordCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to locate these views.
        this.tvName.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind: executeBindings tests 0x3, so both texts refresh
                // even if the model never changed.
                mDirtyFlags = 0x2L;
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
        // 16 is the generated id of the "model" variable
        if (16 == variableId) {
            // A non-null object that is not a CategoryInfo throws ClassCastException here.
            setModel((CategoryInfo) variable);
        }
        else {
            // Any other id does not belong to this binding, so false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CategoryInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property 16 before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setModel that arrives during the
            // bind sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once into a local, so both texts come from the same model even if setModel
        // runs meanwhile.
        com.cylebex.lanmei.common.model.CategoryInfo model = mModel;
        java.lang.String modelShopName = null;
        java.lang.String modelName = null;

        // Example: after setModel on an already bound item, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero, so the fields are read; a null model leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.shop_name
                    modelShopName = model.shop_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string here leaves the TextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, modelShopName);
        }
    }
    /**
     * All bits start set, so the first executeBindings writes both texts.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
