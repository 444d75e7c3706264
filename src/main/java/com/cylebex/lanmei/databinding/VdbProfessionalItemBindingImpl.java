/*
 * Binds a list item layout to a ProfessionalCellModel. setCellModel stores the model, raises dirty
 * bit 0x1 and asks for a rebind, and executeBindings later reads getData() to fill an avatar image
 * and two text views. Only tv_publish is mapped into the base class at construction; the other
 * three views are looked up by id on the root at each bind. mDirtyFlags, guarded by
 * synchronized(this), links the setter, hasPendingBindings and executeBindings.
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
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

/**
 * Shows the coach of cellModel: avatar, name and price; tv_publish books.
 */
public class VdbProfessionalItemBindingImpl extends VdbProfessionalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_publish takes slot 1 of the bindings array and the root takes slot 0, hence the size
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_publish, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbProfessionalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VdbProfessionalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is kept for the findViewById calls in executeBindings; its tag is cleared and
        // setRootTag then records this binding on it.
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
        // Id 6 is the id setCellModel passes to notifyPropertyChanged. Any other id returns false,
        // and a value of another type throws ClassCastException at the cast.
        if (6 == variableId) {
            setCellModel((ProfessionalCellModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable ProfessionalCellModel cellModel) {
        // The model is stored before the flag is raised, so executeBindings, which reads
        // mCellModel, sees the new value. A null model is accepted.
        this.mCellModel = cellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before mCellModel is read, so a setCellModel arriving during
            // the bind raises 0x1 again instead of being lost.
            mDirtyFlags = 0;
        }
        // A null model and a null getData() both leave data null, and each view then receives null
        // in place of a field.
        ProfessionalData data = mCellModel != null ? mCellModel.getData() : null;
        Phoenix.with((SimpleDraweeView) mboundView0.findViewById(R.id.sdv_avatar)).load(data != null ? data.face : null);
        ((TextView) mboundView0.findViewById(R.id.tv_name)).setText(data != null ? data.nickname : null);
        ((TextView) mboundView0.findViewById(R.id.tv_price)).setText(data != null ? data.price : null);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
