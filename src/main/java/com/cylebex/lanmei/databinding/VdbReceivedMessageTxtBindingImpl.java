/*
 * Binds a ChatMessageCellModel onto the received text row: the avatar HeadView and the
 * tvChatcontent text. Both views are found by binding tag, so no id map is built. The constructor
 * clears their tags, stores the binding on the root and calls invalidateAll so the first pass runs
 * without a model. setCellModel sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock. If either bit is set, it writes the face URL, UID,
 * servicer type and VIP-assistant flag to the avatar, then hands the model's SpanString to
 * SpanString.setText for the text view.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VdbReceivedMessageTxtBindingImpl extends VdbReceivedMessageTxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view carries a binding tag, so no lookup by id is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the avatar in slot 1 and tvChatcontent in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        // Both child views were found by tag, so both tags are cleared once mapped.
        this.tvChatcontent.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Puts 0x2 in place so the first pass binds defaults even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, since 0x2 already means rebind everything.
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
        // Only variable id 6 is accepted. Anything else returns false, and a value of the wrong
        // type for 6 fails at the cast.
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
            // ORed, so a pending 0x2 survives. After construction the flags become 0x3, which
            // still means a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (count 0), so changes inside the model need a new
        // setCellModel or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setCellModel during this pass re-sets 0x1 and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.cylebex.lanmei.chat.model.ChatMessageCellModel cellModel = mCellModel;
        com.cylebex.lanmei.common.model.SpanString cellModelSpanContent = null;
        java.lang.String cellModelDataFaceUrl = null;
        com.cylebex.lanmei.chat.model.ChatMessageInfo cellModelData = null;
        long cellModelUID = 0;
        boolean cellModelHasVipAssistant = false;
        int cellModelIsServicer = 0;

        // 0x3 matches either the model bit or the invalidate bit, and every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, spanContent and the face URL stay null, uid and type stay 0,
                // and click stays disabled.
                if (cellModel != null) {
                    // read cellModel.spanContent
                    cellModelSpanContent = cellModel.getSpanContent();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                }


                // data may be null on a non-null model; faceUrl then stays null.
                if (cellModelData != null) {
                    // read cellModel.data.faceUrl
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            // The text goes through the static SpanString.setText with the view and the
            // SpanString, which is null when the model is null.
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
