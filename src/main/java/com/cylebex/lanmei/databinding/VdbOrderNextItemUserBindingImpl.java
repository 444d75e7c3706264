/*
 * Binds one OrderAgainUser to the vdb_order_next_item_user layout, writing its face, nickname, age
 * and sex into an avatar, a name view and an age-sex view. setNextUser (or setVariable with id 18)
 * stores the user, sets dirty bit 0x1 and requests a rebind. executeBindings then copies and
 * clears the flags under the lock and writes all three views. Unlike the continued-order binding,
 * sex is already an int here, so no parsing or fallback is needed. The phone and chat views are
 * only looked up by id, and nothing here sets their content.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

/**
 * 续单订单用户数据
 */
public class VdbOrderNextItemUserBindingImpl extends VdbOrderNextItemUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are found by id only. Slots 1 to 3 are the views written in
        // executeBindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.order_name_sex, 4);
        sViewsWithIds.put(R.id.order_btns, 5);
        sViewsWithIds.put(R.id.order_detail_phone, 6);
        sViewsWithIds.put(R.id.order_detail_chat, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VdbOrderNextItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbOrderNextItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order; for example, the first view is
        // orderBtns at slot 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.cylebex.lanmei.widgets.AgeSexView) bindings[3]
            );
        this.orderDetailAvatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2 is set. executeBindings tests the mask 0x3, so
                // this alone rewrites every bound view.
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
        // 18 is the id of the nextUser variable. Any other id returns false.
        if (18 == variableId) {
            setNextUser((com.cylebex.lanmei.order.model.OrderAgainUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextUser(@Nullable com.cylebex.lanmei.order.model.OrderAgainUser NextUser) {
        this.mNextUser = NextUser;
        synchronized(this) {
            // Bit 0x1 is set on every call, even when the same user object is passed again, so
            // each call causes a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps a concurrent setNextUser from being
        // dropped; its bits stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NextUserFace = null;
        int NextUserSex = 0;
        java.lang.String NextUserAge = null;
        java.lang.String NextUserNickname = null;
        com.cylebex.lanmei.order.model.OrderAgainUser nextUser = mNextUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, the views get null text, a null face and sex 0.
                if (nextUser != null) {
                    // read nextUser.face
                    NextUserFace = nextUser.face;
                    // read nextUser.nickname
                    NextUserNickname = nextUser.nickname;
                    // read nextUser.age
                    NextUserAge = nextUser.age;
                    // read nextUser.sex
                    NextUserSex = nextUser.sex;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar uses the face-only image adapter overload.
            ImageBindingAdapter.loadImage(this.orderDetailAvatar, NextUserFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, NextUserNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, NextUserAge, NextUserSex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextUser
        flag 1 (0x2L): null
    flag mapping end*/
}
