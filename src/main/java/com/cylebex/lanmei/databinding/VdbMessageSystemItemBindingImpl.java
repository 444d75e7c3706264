/*
 * Binds one row of a message list. Six views with ids are found under a LinearLayout root. When a
 * MessageCellModel is present, its avatar url, nickname, time text and unread count are written
 * into them. Setting the model through variable id 6 or setCellModel stores it, raises the dirty
 * bit and asks for a rebind. executeBindings then clears the bit and copies the model's values
 * into the views. The model itself is not observed, so changes made inside it appear only after
 * another setCellModel or invalidateAll.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.message.model.MessageCellModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views are found by id; the cell model's name, time, unread count and avatar are set on them.
 */
public class VdbMessageSystemItemBindingImpl extends VdbMessageSystemItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the six view ids slots 1 to 6. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.sdv_avatar, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_unread_msg_number, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbMessageSystemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbMessageSystemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts must match the layout's view types, or they throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout's tag from the root before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-bits initial flags into 0x1 and schedules the first rebind. If no model is
        // set by then, that rebind writes nothing.
        invalidateAll();
    }

    /**
     * Raises the dirty bit under the lock and requests a rebind, which rewrites every view from
     * the current model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setCellModel or invalidateAll until executeBindings clears the flags.
     */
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
        // Id 6 is the cell model. A non-null value of another type makes the cast throw
        // ClassCastException. Null is stored as is. Any other id returns false.
        if (6 == variableId) {
            setCellModel((MessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable MessageCellModel cellModel) {
        // Stored before the flag is raised, so the rebind that follows reads this model.
        this.mCellModel = cellModel;
        synchronized(this) {
            // OR-ing keeps any bit already set. The lock is the same one executeBindings takes to
            // clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change can make the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the model is read. A setCellModel during the writes below
        // therefore marks the binding dirty again and gets its own rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The row shows what a chat session's row shows (VdbMessageItemBindingImpl).
        MessageCellModel cellModel = mCellModel;
        // With no model nothing is written, so the row keeps its previous image and text.
        if (cellModel != null) {
            // Requires getData() to be non-null. Its face url is passed to
            // ImageBindingAdapter.loadImage for the avatar view.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModel.getData().getFace_url());
            this.tvName.setText(cellModel.getNickName());
            this.tvTime.setText(cellModel.getMTimeStr());
            this.tvUnreadMsgNumber.setText(cellModel.getUnreadCount());
            // Shows the badge only when hasUnread() is true. Otherwise it is set to GONE, so it
            // takes no space and the count text set above is not seen.
            this.tvUnreadMsgNumber.setVisibility(cellModel.hasUnread() ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
