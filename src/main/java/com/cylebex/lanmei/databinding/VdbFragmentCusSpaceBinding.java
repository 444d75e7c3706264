/*
 * Holds forty-eight typed view references from the vdb_fragment_cus_space layout and one bindable
 * CusSpaceInfo value. A concrete subclass locates the views and passes them to the protected
 * constructor, which stores each in a final field. The subclass also supplies setInfo, the only
 * writer of mInfo here. Callers get an instance through the static inflate overloads, which
 * inflate the layout resource, or the bind overloads, which wrap a view already inflated from it.
 * Every overload without a component argument fills in DataBindingUtil.getDefaultComponent().
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cylebex.lanmei.customer.model.CusSpaceInfo;
import com.cylebex.lanmei.widgets.AgeSexView;
import com.cylebex.lanmei.widgets.UserVipView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views and variables of vdb_fragment_cus_space.
 */
public abstract class VdbFragmentCusSpaceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cusMediaCards;

    @NonNull
    public final RelativeLayout hiLayout;

    @NonNull
    public final TextView hideHintTv;

    @NonNull
    public final ImageView ivIdAuth;

    /**
     * Counterpart by name of ivIdAuth. The pairs ivIdAuth/ivIdHideAuth, sdvHeader/sdvHideHeader,
     * tvName/tvHideName, tvSexAge/tvHideSexAge and uvvVip/uvvVipHide are distinct views, so where
     * both members of a pair must agree, each has to be updated on its own.
     */
    @NonNull
    public final ImageView ivIdHideAuth;

    /**
     * SimpleDraweeView is Fresco's image view, so an image is shown by giving it a URI or
     * controller rather than a bitmap; the same holds for every SimpleDraweeView field here.
     */
    @NonNull
    public final SimpleDraweeView ivJobIcon;

    @NonNull
    public final SimpleDraweeView ivWeiXin;

    @NonNull
    public final LinearLayout llCusInfo;

    @NonNull
    public final RelativeLayout llDelar;

    @NonNull
    public final RelativeLayout llHideInfoView;

    @NonNull
    public final LinearLayout llHideName;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final RelativeLayout llInfoView;

    @NonNull
    public final RelativeLayout llRemark;

    @NonNull
    public final SimpleDraweeView mediaCard1;

    @NonNull
    public final SimpleDraweeView mediaCard2;

    @NonNull
    public final SimpleDraweeView mediaCard3;

    @NonNull
    public final RelativeLayout rlYinxiang;

    @NonNull
    public final RelativeLayout sayHi;

    @NonNull
    public final SimpleDraweeView sdvHeader;

    @NonNull
    public final SimpleDraweeView sdvHideHeader;

    /**
     * TagFlowLayout from the com.zhy flowlayout library takes its tags from an adapter set on it,
     * not from children added through this binding.
     */
    @NonNull
    public final TagFlowLayout tagImpressionFlowlayout;

    @NonNull
    public final TextView tvBiography;

    @NonNull
    public final TextView tvCoachDelay;

    @NonNull
    public final TextView tvConstellation;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvDeclarTitle;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvHideName;

    @NonNull
    public final AgeSexView tvHideSexAge;

    @NonNull
    public final TextView tvImpressionContent;

    @NonNull
    public final TextView tvImpressionDesc;

    @NonNull
    public final TextView tvImpressionTitle;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderPositive;

    @NonNull
    public final TextView tvOrderRate;

    @NonNull
    public final TextView tvRemarkText;

    @NonNull
    public final TextView tvRemarkTitle;

    @NonNull
    public final TextView tvServiceCity;

    @NonNull
    public final AgeSexView tvSexAge;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeixin;

    @NonNull
    public final TextView tvWexinBuy;

    @NonNull
    public final UserVipView uvvVip;

    @NonNull
    public final UserVipView uvvVipHide;

    @Bindable
    protected CusSpaceInfo mInfo;

    /**
     * Parameters are in field-name order, and the subclass must pass its views in that same order.
     * Many share a type, such as the TextViews or the SimpleDraweeViews, so a misordered call
     * compiles but cross-wires fields.
     */
    protected VdbFragmentCusSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout cusMediaCards
            , RelativeLayout hiLayout
            , TextView hideHintTv
            , ImageView ivIdAuth
            , ImageView ivIdHideAuth
            , SimpleDraweeView ivJobIcon
            , SimpleDraweeView ivWeiXin
            , LinearLayout llCusInfo
            , RelativeLayout llDelar
            , RelativeLayout llHideInfoView
            , LinearLayout llHideName
            , LinearLayout llInfo
            , RelativeLayout llInfoView
            , RelativeLayout llRemark
            , SimpleDraweeView mediaCard1
            , SimpleDraweeView mediaCard2
            , SimpleDraweeView mediaCard3
            , RelativeLayout rlYinxiang
            , RelativeLayout sayHi
            , SimpleDraweeView sdvHeader
            , SimpleDraweeView sdvHideHeader
            , TagFlowLayout tagImpressionFlowlayout
            , TextView tvBiography
            , TextView tvCoachDelay
            , TextView tvConstellation
            , TextView tvCredit
            , TextView tvDeclarTitle
            , TextView tvDistance
            , TextView tvHeight
            , TextView tvHideName
            , AgeSexView tvHideSexAge
            , TextView tvImpressionContent
            , TextView tvImpressionDesc
            , TextView tvImpressionTitle
            , TextView tvJob
            , TextView tvName
            , TextView tvOrderPositive
            , TextView tvOrderRate
            , TextView tvRemarkText
            , TextView tvRemarkTitle
            , TextView tvServiceCity
            , AgeSexView tvSexAge
            , TextView tvUid
            , TextView tvWeight
            , TextView tvWeixin
            , TextView tvWexinBuy
            , UserVipView uvvVip
            , UserVipView uvvVipHide
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // decides the value.
        super(_bindingComponent, _root, _localFieldCount);
        this.cusMediaCards = cusMediaCards;
        this.hiLayout = hiLayout;
        this.hideHintTv = hideHintTv;
        this.ivIdAuth = ivIdAuth;
        this.ivIdHideAuth = ivIdHideAuth;
        this.ivJobIcon = ivJobIcon;
        this.ivWeiXin = ivWeiXin;
        this.llCusInfo = llCusInfo;
        this.llDelar = llDelar;
        this.llHideInfoView = llHideInfoView;
        this.llHideName = llHideName;
        this.llInfo = llInfo;
        this.llInfoView = llInfoView;
        this.llRemark = llRemark;
        this.mediaCard1 = mediaCard1;
        this.mediaCard2 = mediaCard2;
        this.mediaCard3 = mediaCard3;
        this.rlYinxiang = rlYinxiang;
        this.sayHi = sayHi;
        this.sdvHeader = sdvHeader;
        this.sdvHideHeader = sdvHideHeader;
        this.tagImpressionFlowlayout = tagImpressionFlowlayout;
        this.tvBiography = tvBiography;
        this.tvCoachDelay = tvCoachDelay;
        this.tvConstellation = tvConstellation;
        this.tvCredit = tvCredit;
        this.tvDeclarTitle = tvDeclarTitle;
        this.tvDistance = tvDistance;
        this.tvHeight = tvHeight;
        this.tvHideName = tvHideName;
        this.tvHideSexAge = tvHideSexAge;
        this.tvImpressionContent = tvImpressionContent;
        this.tvImpressionDesc = tvImpressionDesc;
        this.tvImpressionTitle = tvImpressionTitle;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvOrderPositive = tvOrderPositive;
        this.tvOrderRate = tvOrderRate;
        this.tvRemarkText = tvRemarkText;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvServiceCity = tvServiceCity;
        this.tvSexAge = tvSexAge;
        this.tvUid = tvUid;
        this.tvWeight = tvWeight;
        this.tvWeixin = tvWeixin;
        this.tvWexinBuy = tvWexinBuy;
        this.uvvVip = uvvVip;
        this.uvvVipHide = uvvVipHide;
    }

    /**
     * Implemented by the subclass; getInfo returns whatever that implementation stored in mInfo,
     * including null.
     */
    public abstract void setInfo(@Nullable CusSpaceInfo info);

    @Nullable
    public CusSpaceInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is non-null, LayoutInflater applies its
        // layout params to the inflated view even if attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentCusSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root has no parent and gets no
        // layout params from one.
        return ViewDataBinding.<VdbFragmentCusSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space, null, false, component);
    }

    /**
     * For a view already inflated from vdb_fragment_cus_space; the view must come from this layout
     * for the binding to match its fields.
     */
    public static VdbFragmentCusSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentCusSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding returned by the library's bind to this type.
        return (VdbFragmentCusSpaceBinding)bind(component, view, R.layout.vdb_fragment_cus_space);
    }
}
