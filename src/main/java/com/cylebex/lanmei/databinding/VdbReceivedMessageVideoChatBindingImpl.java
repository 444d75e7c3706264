/*
 * Binds a received video-chat message row. The avatar gets the model's face url, uid, isServicer
 * value and hasVipAssistant click flag, and the gift view is only looked up, with no data bound to
 * it here. setCellModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears both bits under the lock, then writes. No observable fields are registered, so a change
 * inside the model shows only after a new setCellModel or invalidateAll.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

@SuppressWarnings("unchecked")
public class VdbReceivedMessageVideoChatBindingImpl extends VdbReceivedMessageVideoChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The gift view has no binding tag, so it is found by its id and put in slot 2 of the
        // bindings array. That is why its tag is not cleared below.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageVideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageVideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here drops a pending model bit, and 0x2 still passes the 0x3 mask, so
                // nothing is skipped.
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
        // Only id 6 is accepted. A wrong value type throws ClassCastException, and other ids
        // return false.
        if (6 == variableId) {
            setCellModel((com.cylebex.lanmei.chat.model.ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCellModel(@Nullable com.cylebex.lanmei.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step lets a setter running mid-pass set a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.cylebex.lanmei.chat.model.ChatMessageCellModel cellModel = mCellModel;
        java.lang.String dataFaceUrl = null;
        long cellModelUID = 0;
        boolean cellModelHasVipAssistant = false;
        com.cylebex.lanmei.chat.model.ChatMessageInfo cellModelData = null;
        int cellModelServicer = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the avatar gets a null url, uid 0, type 0 and clicks disabled.
                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.servicer
                    cellModelServicer = cellModel.isServicer();
                }


                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    dataFaceUrl = cellModelData.getFace_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so all four avatar
            // setters run even when no model has been set.
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(dataFaceUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
