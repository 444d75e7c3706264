/*
 * Binds a ChatMessageCellModel onto the store row's avatar. The constructor maps seven view slots,
 * passes them to the base class in field order, clears the binding tags and calls invalidateAll so
 * the first pass runs even with no model. setCellModel sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. If bit 0x1 or 0x2 is set, it
 * writes the model's servicer type, UID, face URL and VIP-assistant flag to the HeadView. The shop
 * text views, image and container are located here, but this binding never writes to them.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

public class VdbReceivedMessageStoreBindingImpl extends VdbReceivedMessageStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id, filling slots 2 to 6. Slot 0 is the root and slot
        // 1 is the avatar, which is found by its binding tag.
        sViewsWithIds.put(R.id.ll_chat_content, 2);
        sViewsWithIds.put(R.id.lbs_shop_name, 3);
        sViewsWithIds.put(R.id.sdv_content, 4);
        sViewsWithIds.put(R.id.share_shop_addr, 5);
        sViewsWithIds.put(R.id.store_shop_price, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots: the root, the tagged avatar and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for that argument. For example, lbsShopName comes first but is
        // slot 3, and llChatContent comes second as slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the avatar carried binding tags, so only their tags are cleared.
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        // Lets a later bind on this root return this instance.
        setRootTag(root);
        // Starts with the 0x2 bit, so the first pass binds the avatar even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone forces a full rebind.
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
        // Id 6 is the one variable this layout takes. Other ids return false, and a value of the
        // wrong type fails at the cast.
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
            // Keeps a pending 0x2. Right after construction the flags become 0x3, and one pass
            // handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so model changes do not mark this binding
        // dirty by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setCellModel made during the pass sets the bit again after this clear, so another
            // pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylebex.lanmei.chat.model.ChatMessageCellModel cellModel = mCellModel;
        java.lang.String cellModelDataFaceUrl = null;
        boolean cellModelHasVipAssistant = false;
        com.cylebex.lanmei.chat.model.ChatMessageInfo cellModelData = null;
        long cellModelUID = 0;
        int cellModelIsServicer = 0;

        // Either bit (mask 0x3) recomputes every value from the single model read into cellModel
        // above.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model the defaults apply: type 0, uid 0, null URL, click disabled.
                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                }


                // A model whose data is null still binds, with faceUrl left null.
                if (cellModelData != null) {
                    // read cellModel.data.faceUrl
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
