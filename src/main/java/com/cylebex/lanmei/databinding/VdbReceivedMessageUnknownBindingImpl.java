/*
 * Shows one ChatMessageCellModel in a received-message row by writing to the avatar view and the
 * message text view. setCellModel stores the model, sets dirty bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the object
 * lock, reads the model once and writes the views. The dirty word starts with every bit set, but
 * the constructor's invalidateAll replaces it with 0x2, so the first pass still binds. No
 * observable fields are tracked, so only setCellModel or invalidateAll start a new pass.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class VdbReceivedMessageUnknownBindingImpl extends VdbReceivedMessageUnknownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageUnknownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout and slots 1 and 2 are
        // the avatar and text views. Both lookup tables are null, so views are found only through
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageUnknownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvChatcontent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidation replaces any pending model
                // bit; 0x2 alone still passes the 0x3 mask in executeBindings.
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
        // Only variable id 6, the id that setCellModel also notifies, is accepted. A value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false and
        // changes nothing.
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
            // The OR keeps a pending 0x2 full invalidation next to the model bit.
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
            // Copying and zeroing in one locked step means a setter that runs during the pass sets
            // a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.cylebex.lanmei.chat.model.ChatMessageCellModel cellModel = mCellModel;
        java.lang.String dataFaceUrl = null;
        com.cylebex.lanmei.common.model.SpanString cellModelSpanContent = null;
        long cellModelUID = 0;
        int cellModelServicer = 0;
        boolean cellModelHasVipAssistant = false;
        com.cylebex.lanmei.chat.model.ChatMessageInfo cellModelData = null;

        // Example: after only setCellModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so every
        // view below is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default: null url, uid 0, type 0, clicks
                // disabled and null text content.
                if (cellModel != null) {
                    // read cellModel.spanContent
                    cellModelSpanContent = cellModel.getSpanContent();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.servicer
                    cellModelServicer = cellModel.isServicer();
                }


                // A non-null model can still return null data, so the face url needs its own null
                // check.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    dataFaceUrl = cellModelData.getFace_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setUrl(dataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            com.cylebex.lanmei.common.model.SpanString.setText(this.tvChatcontent, cellModelSpanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
