/*
 * Fills the received location-message row from a ChatMessageCellModel. setCellModel stores the
 * model, sets dirty bit 0x1 and schedules a rebind. executeBindings then reads the shop name and
 * address, the location image URL, the UID, servicer type, VIP-assistant flag and the data's face
 * URL. It writes these to the two TextViews, the avatar HeadView and the content image. Only the
 * content RelativeLayout is found by id and left unbound. All dirty-flag reads and writes are
 * synchronized on the binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.widgets.HeadView;

public class VdbReceivedMessageLbsBindingImpl extends VdbReceivedMessageLbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_chat_content is found by id, in slot 5. Slots 1 to 4 are views that carry
        // binding tags because expressions target them, and the root is slot 0.
        sViewsWithIds.put(R.id.ll_chat_content, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbReceivedMessageLbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four tagged views and one id-mapped layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageLbsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[4]
            );
        // Each tagged view's tag was needed only for mapBindings, so all four are cleared before
        // the bindings start writing to them.
        this.lbsShopAddr.setTag(null);
        this.lbsShopName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.sdvContent.setTag(null);
        // Stores this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and lies inside the 0x3 mask, so every bound
                // view is rewritten on the next pass.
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
        // Only variable id 6 is handled and sent to setCellModel; any other id returns false.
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
            // OR-ing keeps any pending full-invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a setter that runs after this point
            // sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageCellModel cellModel = mCellModel;
        String cellModelDataFace_url = null;
        // cellModel_1 to cellModel_5 are further reads of the same field, each guarding its own
        // group of getters. On one thread they all hold the same model.
        ChatMessageCellModel cellModel_1 = mCellModel;
        String cellModelLBSUrl = null;
        long cellModelUID = 0;
        ChatMessageCellModel cellModel_2 = mCellModel;
        String cellModelLBSShopAddr = null;
        ChatMessageCellModel cellModel_3 = mCellModel;
        boolean cellModelHasVipAssistant = false;
        ChatMessageCellModel cellModel_4 = mCellModel;
        int cellModelIsServicer = 0;
        ChatMessageCellModel cellModel_5 = mCellModel;
        String cellModelLBSShopName = null;
        ChatMessageInfo cellModelData = null;

        // Example: after setCellModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so every getter
        // runs. With a null model both texts get null, the avatar gets a null URL, UID 0, type 0
        // and click disabled, and loadImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                }
                if (cellModel_1 != null) {
                    // read cellModel.LBSUrl
                    cellModelLBSUrl = cellModel_1.getLBSUrl();
                }
                if (cellModel_2 != null) {
                    // read cellModel.UID
                    cellModelUID = cellModel_2.getUID();
                }
                if (cellModel_3 != null) {
                    // read cellModel.LBSShopAddr
                    cellModelLBSShopAddr = cellModel_3.getLBSShopAddr();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel_3.hasVipAssistant();
                }
                if (cellModel_4 != null) {
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel_4.isServicer();
                }
                if (cellModel_5 != null) {
                    // read cellModel.LBSShopName
                    cellModelLBSShopName = cellModel_5.getLBSShopName();
                }


                // The face URL is read through the model's data object and stays null when there
                // is no data.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the shown text and skips
            // the call when they match, so a rebind does not disturb unchanged text.
            TextViewBindingAdapter.setText(this.lbsShopAddr, cellModelLBSShopAddr);
            TextViewBindingAdapter.setText(this.lbsShopName, cellModelLBSShopName);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            // The content image is loaded from the model's LBS URL through
            // ImageBindingAdapter.loadImage, which is given a null URL when there is no model.
            ImageBindingAdapter.loadImage(this.sdvContent, cellModelLBSUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
