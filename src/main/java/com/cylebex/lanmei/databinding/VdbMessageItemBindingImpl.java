/*
 * Connects vdb_message_item to its MessageCellModel. mapBindings fills nine slots: the root
 * SwipeMenuLayout in slot 0, the four expression-bound views in slots 1 to 4, and the four
 * id-mapped views in slots 5 to 8. setCellModel or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those flags under a lock and copies
 * name, time, unread count, badge visibility and avatar URL from the model into the views. Only
 * these four views are written; the message text and swipe panels are left to the caller.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

public class VdbMessageItemBindingImpl extends VdbMessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions get id entries. Slots 1 to 4 (avatar, name, time, unread
        // count) carry binding expressions, so mapBindings finds them by their layout tags, which
        // the constructor later clears.
        sViewsWithIds.put(R.id.swipe_left, 5);
        sViewsWithIds.put(R.id.swipe_content, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.swipe_right, 8);
    }
    // views
    @NonNull
    private final com.norveza.beyond.recyclerview.SwipeMenuLayout mboundView0;

    public VdbMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root in slot 0, four tagged views in slots 1 to 4 and four id-mapped
        // views in slots 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slot indexes jump
        // around. For example, swipeContent comes from slot 6 and swipeLeft from slot 5.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.norveza.beyond.recyclerview.SwipeMenuView) bindings[5]
            , (com.norveza.beyond.recyclerview.SwipeMenuView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.norveza.beyond.recyclerview.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the root and on the four expression-bound views are cleared once their
        // references have been captured.
        this.sdvAvatar.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUnreadMsgNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag invalidateAll uses. It shares the 0x3 mask with the cellModel
                // flag 0x1, so either flag makes executeBindings refresh every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // setCellModel also passes 6 to notifyPropertyChanged. Any other id is left unset and
        // reported as false.
        if (6 == variableId) {
            setCellModel((com.cylebex.lanmei.message.model.MessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.cylebex.lanmei.message.model.MessageCellModel CellModel) {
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
        // The flags are copied and cleared inside one lock. A setCellModel call that arrives
        // during this pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellModelUnreadCount = null;
        boolean cellModelHasUnread = false;
        com.cylebex.lanmei.message.model.MessageInfo cellModelData = null;
        java.lang.String cellModelNickName = null;
        java.lang.String cellModelMTimeStr = null;
        int tvUnreadMsgNumberVISIBLEGONE = 0;
        java.lang.String cellModelDataFaceUrl = null;

        com.cylebex.lanmei.message.model.MessageCellModel cellModel = mCellModel;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs even if no
        // model has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: all texts are null and
                // cellModelHasUnread is false. The unread badge is then set to GONE.
                if (cellModel != null) {
                    // read cellModel.unreadCount
                    cellModelUnreadCount = cellModel.getUnreadCount();
                    // read cellModel.hasUnread()
                    cellModelHasUnread = cellModel.hasUnread();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.nickName
                    cellModelNickName = cellModel.getNickName();
                    // read cellModel.mTimeStr
                    cellModelMTimeStr = cellModel.getMTimeStr();
                }
                // Records which branch of the visibility choice was taken. These bits are written
                // only to the local copy, not to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(cellModelHasUnread) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read cellModel.hasUnread() ? View.VISIBLE : View.GONE
                tvUnreadMsgNumberVISIBLEGONE = ((cellModelHasUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The model's data may itself be null, in which case the avatar URL stays null.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes all four bound views in one step. The URL is handed to
            // ImageBindingAdapter.loadImage even when null, and GONE also removes the badge's
            // space from the layout.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelDataFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cellModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, cellModelMTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnreadMsgNumber, cellModelUnreadCount);
            this.tvUnreadMsgNumber.setVisibility(tvUnreadMsgNumberVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
        flag 2 (0x4L): cellModel.hasUnread() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): cellModel.hasUnread() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
