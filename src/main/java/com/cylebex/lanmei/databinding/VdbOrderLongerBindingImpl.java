/*
 * Binds one OrderLongerInfo to the vdb_order_longer layout. The interval text comes from
 * beginTimeStr, and the avatar, nickname, age and sex come from its nested userInfo.
 * setOrderLongerInfo (or setVariable with id 21) stores the value, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then reads the chain null-step by null-step and writes four views. The
 * user's sex is a string turned into an int code, and anything that fails to parse becomes 0.
 * Dirty flags are read and written only inside synchronized(this).
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

/**
 * 续单订单
 */
public class VdbOrderLongerBindingImpl extends VdbOrderLongerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 are views found by id only. Slots 1 to 4 are the views written in
        // executeBindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.order_longer_name_sex, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.order_longer_time_layout, 7);
        sViewsWithIds.put(R.id.order_time, 8);
        sViewsWithIds.put(R.id.ivNext, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.order_longer_fee_layout, 11);
        sViewsWithIds.put(R.id.order_fee_title, 12);
        sViewsWithIds.put(R.id.line2, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VdbOrderLongerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VdbOrderLongerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example, ivNext
        // is slot 9 and the avatar is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.cylebex.lanmei.widgets.AgeSexView) bindings[3]
            );
        this.orderLongerAvatar.setTag(null);
        this.orderLongerInterval.setTag(null);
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
                // Sets the full-refresh bit 0x2 so the next pass rewrites every bound view,
                // whether or not a value has been set.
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
        // 21 is the id of the orderLongerInfo variable. Other ids return false without side
        // effects.
        if (21 == variableId) {
            setOrderLongerInfo((com.cylebex.lanmei.order.model.OrderLongerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderLongerInfo(@Nullable com.cylebex.lanmei.order.model.OrderLongerInfo OrderLongerInfo) {
        this.mOrderLongerInfo = OrderLongerInfo;
        synchronized(this) {
            // Marks the value dirty before requestRebind, so the queued pass sees bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // The flags are copied and cleared in one locked step, so a setter running during the
            // pass sets fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int UserSexValue = 0;
        java.lang.String UserSex = null;
        java.lang.String UserFace = null;
        java.lang.String OrderLongerInfoBeginTimeStr = null;
        java.lang.String UserNickname = null;
        java.lang.String UserAge = null;
        com.cylebex.lanmei.order.model.User OrderLongerInfoUserInfo = null;
        com.cylebex.lanmei.order.model.OrderLongerInfo orderLongerInfo = mOrderLongerInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null orderLongerInfo leaves userInfo null too, so every view below receives
                // null text and sex 0.
                if (orderLongerInfo != null) {
                    // read orderLongerInfo.userInfo
                    OrderLongerInfoUserInfo = orderLongerInfo.userInfo;
                    // read orderLongerInfo.beginTimeStr
                    OrderLongerInfoBeginTimeStr = orderLongerInfo.beginTimeStr;
                }


                // A null userInfo with a non-null parent still lets beginTimeStr reach the
                // interval view, while the user fields stay null.
                if (OrderLongerInfoUserInfo != null) {
                    // read orderLongerInfo.userInfo.face
                    UserFace = OrderLongerInfoUserInfo.face;
                    // read orderLongerInfo.userInfo.sex
                    UserSex = OrderLongerInfoUserInfo.sex;
                    // read orderLongerInfo.userInfo.nickname
                    UserNickname = OrderLongerInfoUserInfo.nickname;
                    // read orderLongerInfo.userInfo.age
                    UserAge = OrderLongerInfoUserInfo.age;
                }


                // read Integer.valueOf(orderLongerInfo.userInfo.sex)
                try {
                    // Integer.valueOf throws NumberFormatException for null or non-numeric text,
                    // and the catch turns that into 0. Example: "2" gives 2, while null or "m"
                    // gives 0.
                    UserSexValue = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(UserSex));
                } catch (java.lang.NumberFormatException e) {
                    UserSexValue = 0;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This overload of the image adapter takes only the face string, with no id or sex.
            ImageBindingAdapter.loadImage(this.orderLongerAvatar, UserFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderLongerInterval, OrderLongerInfoBeginTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, UserNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, UserAge, UserSexValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderLongerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
