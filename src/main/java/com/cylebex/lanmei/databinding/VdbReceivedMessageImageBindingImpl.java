/*
 * Fills the received-image row from a ChatMessageCellModel. setCellModel stores the model, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings reads the servicer type, UID,
 * VIP-assistant flag and the data's face URL, and writes them to the avatar HeadView. The content
 * layout and the image view are only found by id and are not written here. All dirty-flag reads
 * and writes are synchronized on the binding.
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

public class VdbReceivedMessageImageBindingImpl extends VdbReceivedMessageImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 2 and 3. The avatar fills slot 1 through its binding tag, and
        // the root is slot 0. The private constructor's casts rely on exactly these slot numbers.
        sViewsWithIds.put(R.id.ll_chat_content, 2);
        sViewsWithIds.put(R.id.sdv_content, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbReceivedMessageImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the tagged avatar and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar's binding tag served only to find it, so it is cleared here.
        this.sdvAvatar.setTag(null);
        // Stores this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls inside the 0x3 mask tested in
                // executeBindings, so all avatar properties are rewritten.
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
        // Variable id 6 is the only one this layout takes; any other id returns false and leaves
        // the model untouched.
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
            // OR-ing keeps any full-invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setter that runs afterwards
            // starts a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageCellModel cellModel = mCellModel;
        int cellModelIsServicer = 0;
        String cellModelDataFace_url = null;
        boolean cellModelHasVipAssistant = false;
        ChatMessageInfo cellModelData = null;
        long cellModelUID = 0;

        // Example: the flags are 0x2 right after construction, and 0x2 & 0x3 is nonzero, so the
        // model is read. While the model is still null the avatar receives type 0, UID 0, a null
        // URL and click disabled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                }


                // The face URL comes from the model's data object; a null data object leaves it
                // null.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        // The same mask is tested again, so the view writes run whenever the reads above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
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
