/*
 * Fills the received-gift row from a ChatMessageCellModel. setCellModel stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the model's VIP-assistant flag,
 * servicer type, UID and the face URL of its data, and writes all four to the avatar HeadView. The
 * gift image is only found by id and is never written here. The dirty flags are read, set and
 * cleared while synchronized on the binding, so a setter and the rebind pass agree on what is
 * pending; bit 0x2 stands for a full invalidation.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.widgets.HeadView;

public class VdbReceivedMessageGiftBindingImpl extends VdbReceivedMessageGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only sdv_gift is found by id, in slot 2. The avatar fills slot 1 through its binding tag
        // because expressions target it, and the root is slot 0.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbReceivedMessageGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged avatar and the id-mapped gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar's tag was needed only to find it during mapBindings, so it is cleared before
        // the binding takes over the view.
        this.sdvAvatar.setTag(null);
        // Stores this binding on the root so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests against 0x3, so this bit
                // alone rewrites every avatar property even if no model was ever set.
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
        // Only variable id 6 is accepted and sent to setCellModel; any other id returns false to
        // show this layout has no such variable.
        if (6 == variableId) {
            setCellModel((ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // OR-ing instead of assigning keeps a pending 0x2 full-invalidation bit if one is
            // already queued.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 6 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setCellModel that runs
            // afterwards sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cellModelDataFace_url = null;
        ChatMessageCellModel cellModel = mCellModel;
        boolean cellModelHasVipAssistant = false;
        ChatMessageInfo cellModelData = null;
        long cellModelUID = 0;
        // A second read of the same field; on one thread, both locals hold the same model.
        ChatMessageCellModel cellModel_1 = mCellModel;
        int cellModelIsServicer = 0;

        // Example: after setCellModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // model is read. With a null model every value keeps its default (false, 0, 0, null), and
        // those defaults are still written to the avatar.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                }
                if (cellModel_1 != null) {
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel_1.isServicer();
                }


                // face_url comes from the model's data object and stays null when getData returns
                // null.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
