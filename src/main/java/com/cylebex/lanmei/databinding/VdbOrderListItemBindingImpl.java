/*
 * Binds one OrderInfo to an order-list item layout. The constructor maps the inflated view tree
 * into a 29-slot array, passes the slots to the superclass fields and schedules a first bind.
 * setOrder (or setVariable with id 19) stores the order, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits, reads the order's fields and writes them
 * into eight views. The avatar id is picked on each pass: coach_uid when is_self is 1, otherwise
 * uid. Each method that touches mDirtyFlags does so inside synchronized(this), because setters and
 * the binding pass can run on different threads.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

/**
 * 订单列表
 */
public class VdbOrderListItemBindingImpl extends VdbOrderListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array, for views found by id alone. Slots
     * 0 to 8 are not listed here; those are the root and the views whose tags the constructor
     * clears below and whose content executeBindings sets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_list_info_layout, 9);
        sViewsWithIds.put(R.id.uvv_vip, 10);
        sViewsWithIds.put(R.id.order_list_coach_label, 11);
        sViewsWithIds.put(R.id.order_timer, 12);
        sViewsWithIds.put(R.id.point, 13);
        sViewsWithIds.put(R.id.ll_item_info_color, 14);
        sViewsWithIds.put(R.id.order_list_title_point, 15);
        sViewsWithIds.put(R.id.order_list_title_fl, 16);
        sViewsWithIds.put(R.id.game_tag, 17);
        sViewsWithIds.put(R.id.addr_rl, 18);
        sViewsWithIds.put(R.id.order_list_addr_point, 19);
        sViewsWithIds.put(R.id.order_list_addr, 20);
        sViewsWithIds.put(R.id.order_drink, 21);
        sViewsWithIds.put(R.id.ivNext, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.line_2, 24);
        sViewsWithIds.put(R.id.order_edit_btns, 25);
        sViewsWithIds.put(R.id.rl_reward_tips, 26);
        sViewsWithIds.put(R.id.tv_reward_tips, 27);
        sViewsWithIds.put(R.id.iv_close_reward_tips, 28);
    }
    /**
     * Slot 0 of the bindings array, kept here because the superclass constructor takes no root
     * parameter.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public VdbOrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length, one more than the highest slot index (28). A view given a higher
        // slot needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private VdbOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, which differs from
        // slot order; for example, the first view argument is slot 18 (addr_rl). The 0 means no
        // observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.cylebex.lanmei.widgets.AgeSexView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (com.cylebex.lanmei.widgets.UserVipView) bindings[10]
            );
        // Clears the tag on each view that executeBindings fills, now that mapBindings has located
        // it.
        this.orderListAgeSex.setTag(null);
        this.orderListHead.setTag(null);
        this.orderListLastTime.setTag(null);
        this.orderListName.setTag(null);
        this.orderListTime.setTag(null);
        this.orderListTitle.setTag(null);
        this.orderStatus.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then queues the first pass,
        // so the views are written (with nulls and zeros) even before any order is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x2. executeBindings tests the
                // mask 0x3, so either this bit or the order bit 0x1 refreshes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the order variable. Any other id returns false and changes nothing.
        if (19 == variableId) {
            setOrder((com.cylebex.lanmei.order.model.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.cylebex.lanmei.order.model.OrderInfo Order) {
        // Each call sets bit 0x1 and requests a rebind, even when the same object is passed again.
        // The following notifyPropertyChanged(19) informs anyone listening for the order property.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setOrder that arrives during this
        // pass sets new bits and triggers another rebind; that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int OrderTypeSelf = 0;
        long OrderUid = 0;
        java.lang.String OrderFace = null;
        java.lang.String OrderPrice = null;
        java.lang.String OrderAge = null;
        com.cylebex.lanmei.common.model.SpanString OrderSpanName = null;
        java.lang.String OrderTime = null;
        int OrderSex = 0;
        java.lang.String OrderStatustip = null;
        boolean OrderTypeSelfJavaLangStringOne = false;
        java.lang.String OrderCategoryname = null;
        java.lang.String OrderLasttime = null;
        long CoachUid = 0;
        // mOrder is read once so the whole pass works on one object, even if setOrder swaps it
        // meanwhile.
        com.cylebex.lanmei.order.model.OrderInfo order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order, every local keeps its default: null strings, sex 0 and
                // is_self 0. That sends the id choice to the uid branch, where OrderUid also stays
                // 0.
                if (order != null) {
                    // read order.price
                    OrderPrice = order.price;
                    // read order.time
                    OrderTime = order.time;
                    // read order.sex
                    OrderSex = order.sex;
                    // read order.status_tip
                    OrderStatustip = order.status_tip;
                    // read order.is_self
                    OrderTypeSelf = order.is_self;
                    // read order.spanName
                    OrderSpanName = order.getSpanName();
                    // read order.category_name
                    OrderCategoryname = order.category_name;
                    // read order.last_time
                    OrderLasttime = order.last_time;
                    // read order.face
                    OrderFace = order.face;
                    // read order.age
                    OrderAge = order.age;
                }


                // read order.is_self == 1
                OrderTypeSelfJavaLangStringOne = (OrderTypeSelf) == (1);
            // Bits 0x8 and 0x4 are set only in the local copy, and they decide which id string
            // gets parsed. Example: is_self 1 with coach_uid "123" sets 0x8, so CoachUid becomes
            // 123 and uid is never parsed; is_self 2 sets 0x4 instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(OrderTypeSelfJavaLangStringOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // coach_uid is read only when is_self is 1. The String id is parsed; null or empty gives 0.
        if ((dirtyFlags & 0x8L) != 0) {



                if (order != null) {
                    // read order.coach_uid
                    CoachUid = android.text.TextUtils.isEmpty(order.coach_uid) ? 0 : Long.parseLong(order.coach_uid);
                }
        }

        // uid is read only when is_self is not 1, and a null or empty uid becomes 0.
        if ((dirtyFlags & 0x4L) != 0) {



                if (order != null) {
                    // read order.uid
                    OrderUid = android.text.TextUtils.isEmpty(order.uid) ? 0 : Long.parseLong(order.uid);
                }
        }
        // Holds the id handed to the avatar loader. It stays 0 when the order is null or the
        // chosen id string is empty.
        long OrderStatusOrderUidCoachUidJavaLangStringOne = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // read order.is_self == 1 ? order.coach_uid : order.uid
                OrderStatusOrderUidCoachUidJavaLangStringOne = ((OrderTypeSelfJavaLangStringOne) ? (CoachUid) : (OrderUid));
        }
        // Every bound view is rewritten whenever bit 0x1 or 0x2 was set. No single field is
        // compared with its earlier value.
        if ((dirtyFlags & 0x3L) != 0) {

            AgeSexViewAdapter.setAgeSex(this.orderListAgeSex, OrderAge, OrderSex);
            // The avatar loader receives the chosen id, the face string and the sex code together.
            ImageBindingAdapter.loadImage(this.orderListHead, OrderStatusOrderUidCoachUidJavaLangStringOne, OrderFace, OrderSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderListLastTime, OrderLasttime);
            // The name comes from getSpanName() rather than a plain field, and goes through
            // SpanString's own setText instead of the TextView adapter.
            com.cylebex.lanmei.common.model.SpanString.setText(this.orderListName, OrderSpanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderListTime, OrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderListTitle, OrderCategoryname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, OrderStatustip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, OrderPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): order.is_self == 1 ? order.coach_uid : order.uid == false
        flag 3 (0x8L): order.is_self == 1 ? order.coach_uid : order.uid == true
    flag mapping end*/
}
