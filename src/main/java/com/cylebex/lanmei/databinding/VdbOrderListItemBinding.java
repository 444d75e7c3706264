/*
 * Declares the 28 view references and the bindable order of the vdb_order_list_item layout,
 * together with the static factories that inflate that layout or attach a binding to an existing
 * view. A subclass looks the views up once and passes them to the protected constructor, which
 * stores each in a final field, so list code can reach any view through the binding without
 * searching the tree. The order is written through the abstract setOrder and read back by
 * getOrder.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.widgets.AgeSexView;
import com.cylebex.lanmei.widgets.HeadView;
import com.cylebex.lanmei.widgets.UserVipView;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views and variables of vdb_order_list_item.
 */
public abstract class VdbOrderListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout addrRl;

    @NonNull
    public final ImageView divider;

    /**
     * A TagFlowLayout from the zhy flowlayout library.
     */
    @NonNull
    public final TagFlowLayout gameTag;

    @NonNull
    public final ImageView ivCloseRewardTips;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final View line2;

    /**
     * Declared as FrameLayout; use FrameLayout APIs and layout params on it.
     */
    @NonNull
    public final FrameLayout llItemInfoColor;

    /**
     * TextViewDrawable from the hedan textdrawablelibrary, as are orderListLastTime, orderListTime
     * and tvPrice.
     */
    @NonNull
    public final TextViewDrawable orderDrink;

    @NonNull
    public final LinearLayout orderEditBtns;

    @NonNull
    public final TextView orderListAddr;

    @NonNull
    public final RelativeLayout orderListAddrPoint;

    /**
     * AgeSexView, HeadView and UserVipView come from the app's own widgets package.
     */
    @NonNull
    public final AgeSexView orderListAgeSex;

    @NonNull
    public final TextView orderListCoachLabel;

    @NonNull
    public final HeadView orderListHead;

    @NonNull
    public final RelativeLayout orderListInfoLayout;

    @NonNull
    public final TextViewDrawable orderListLastTime;

    @NonNull
    public final TextView orderListName;

    @NonNull
    public final TextViewDrawable orderListTime;

    @NonNull
    public final TextView orderListTitle;

    @NonNull
    public final RelativeLayout orderListTitleFl;

    @NonNull
    public final RelativeLayout orderListTitlePoint;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderTimer;

    @NonNull
    public final View point;

    @NonNull
    public final RelativeLayout rlRewardTips;

    @NonNull
    public final TextViewDrawable tvPrice;

    @NonNull
    public final TextView tvRewardTips;

    @NonNull
    public final UserVipView uvvVip;

    @Bindable
    protected OrderInfo mOrder;

    /**
     * Receives all 28 views in declaration order and assigns each to its same-named field; nothing
     * checks their ids or nullness, so the caller must pass them in exactly this order.
     */
    protected VdbOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout addrRl
            , ImageView divider
            , TagFlowLayout gameTag
            , ImageView ivCloseRewardTips
            , ImageView ivNext
            , View line2
            , FrameLayout llItemInfoColor
            , TextViewDrawable orderDrink
            , LinearLayout orderEditBtns
            , TextView orderListAddr
            , RelativeLayout orderListAddrPoint
            , AgeSexView orderListAgeSex
            , TextView orderListCoachLabel
            , HeadView orderListHead
            , RelativeLayout orderListInfoLayout
            , TextViewDrawable orderListLastTime
            , TextView orderListName
            , TextViewDrawable orderListTime
            , TextView orderListTitle
            , RelativeLayout orderListTitleFl
            , RelativeLayout orderListTitlePoint
            , TextView orderStatus
            , TextView orderTimer
            , View point
            , RelativeLayout rlRewardTips
            , TextViewDrawable tvPrice
            , TextView tvRewardTips
            , UserVipView uvvVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addrRl = addrRl;
        this.divider = divider;
        this.gameTag = gameTag;
        this.ivCloseRewardTips = ivCloseRewardTips;
        this.ivNext = ivNext;
        this.line2 = line2;
        this.llItemInfoColor = llItemInfoColor;
        this.orderDrink = orderDrink;
        this.orderEditBtns = orderEditBtns;
        this.orderListAddr = orderListAddr;
        this.orderListAddrPoint = orderListAddrPoint;
        this.orderListAgeSex = orderListAgeSex;
        this.orderListCoachLabel = orderListCoachLabel;
        this.orderListHead = orderListHead;
        this.orderListInfoLayout = orderListInfoLayout;
        this.orderListLastTime = orderListLastTime;
        this.orderListName = orderListName;
        this.orderListTime = orderListTime;
        this.orderListTitle = orderListTitle;
        this.orderListTitleFl = orderListTitleFl;
        this.orderListTitlePoint = orderListTitlePoint;
        this.orderStatus = orderStatus;
        this.orderTimer = orderTimer;
        this.point = point;
        this.rlRewardTips = rlRewardTips;
        this.tvPrice = tvPrice;
        this.tvRewardTips = tvRewardTips;
        this.uvvVip = uvvVip;
    }

    /**
     * Abstract: what happens on set, including with null, is up to the subclass.
     */
    public abstract void setOrder(@Nullable OrderInfo order);

    @Nullable
    public OrderInfo getOrder() {
        // Returns the stored reference itself, or null if no order was set.
        return mOrder;
    }

    @NonNull
    public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.vdb_order_list_item; with attachToRoot true the new root is added to
        // the given parent, otherwise the parent only supplies layout parameters.
        return ViewDataBinding.<VdbOrderListItemBinding>inflateInternal(inflater, R.layout.vdb_order_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the inflated root gets no parent layout parameters.
        return ViewDataBinding.<VdbOrderListItemBinding>inflateInternal(inflater, R.layout.vdb_order_list_item, null, false, component);
    }

    public static VdbOrderListItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a VdbOrderListItemBinding.
        return (VdbOrderListItemBinding)bind(component, view, R.layout.vdb_order_list_item);
    }
}
