/*
 * Binds a CusUserInfo to the edit layout. Only the header image and the sex text are written; the
 * other looked-up views, including etName, are left to calling code. setCusInfo stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock. It reads face_url and getSexStr() only from a non-null model
 * and writes them to the views.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

public class VdbFragmentCusSpaceEditBindingImpl extends VdbFragmentCusSpaceEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 through 7 come from these ids. Slots 0 to 2 (the root, sdvHeader and etSex) are
        // not in this table.
        sViewsWithIds.put(R.id.sdvHeader_edit, 3);
        sViewsWithIds.put(R.id.custon_Info, 4);
        sViewsWithIds.put(R.id.custom_nickName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.custom_sex, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbFragmentCusSpaceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, numbered 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbFragmentCusSpaceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags only on the root and on the two views that executeBindings writes.
        this.etSex.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 9 is the only one accepted. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setCusInfo((com.cylebex.lanmei.customer.model.CusUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCusInfo(@Nullable com.cylebex.lanmei.customer.model.CusUserInfo CusInfo) {
        // The field is written before the dirty bit is set under the lock. The notification uses
        // the same id 9 that setVariable accepts.
        this.mCusInfo = CusInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a CusUserInfo reach the views only
        // through another setCusInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together lets a setCusInfo that arrives during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cusInfoSexStr = null;
        java.lang.String cusInfoFaceUrl = null;
        com.cylebex.lanmei.customer.model.CusUserInfo cusInfo = mCusInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null, so etSex gets null text and the header
                // gets a null url.
                if (cusInfo != null) {
                    // read cusInfo.face_url
                    cusInfoFaceUrl = cusInfo.face_url;
                    // read cusInfo.getSexStr()
                    cusInfoSexStr = cusInfo.getSexStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The output of getSexStr() goes to etSex unchanged; the text for each sex comes from
            // CusUserInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSex, cusInfoSexStr);
            ImageBindingAdapter.loadImage(this.sdvHeader, cusInfoFaceUrl);
        }
    }
}
