/*
 * Abstract binding for vdb_service_page_bottom. It holds the layout's views as final fields, set
 * once by the constructor, plus one @Bindable ServicerSpaceInfo in mInfo; the setter for mInfo is
 * left abstract for a subclass, and the getter only reads the field. The static inflate overloads
 * create the layout and the bind overloads wrap an existing view, each ending in a ViewDataBinding
 * call with R.layout.vdb_service_page_bottom.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.cylebex.lanmei.order.DrawableCenterButton;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.widget.SpaceAttitudeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views and variables of vdb_service_page_bottom.
 */
public abstract class VdbServicePageBottomBinding extends ViewDataBinding {

    /**
     * Declared as plain View, so callers get only View methods without a cast.
     * vServiceAttitudeLine and vXiangsiLine are typed the same way.
     */
    @NonNull
    public final View bottomView;

    /**
     * btnBottomChooseUser and btnBottomChooseUserAll are plain Buttons, while the two wish buttons
     * below use DrawableCenterButton. Changing one kind to the other means changing the field type
     * and the constructor parameter together.
     */
    @NonNull
    public final Button btnBottomChooseUser;

    @NonNull
    public final Button btnBottomChooseUserAll;

    @NonNull
    public final DrawableCenterButton btnBottomWish;

    @NonNull
    public final DrawableCenterButton btnBottomWishAll;

    @NonNull
    public final Button btnNextOrder;

    @NonNull
    public final ImageView isStarIcon;

    @NonNull
    public final ImageView ivIdAuth;

    /**
     * ivStar01 to ivStar05 are five separate ImageView fields with no array over them, so code
     * working on all of them must name each one.
     */
    @NonNull
    public final ImageView ivStar01;

    @NonNull
    public final ImageView ivStar02;

    @NonNull
    public final ImageView ivStar03;

    @NonNull
    public final ImageView ivStar04;

    @NonNull
    public final ImageView ivStar05;

    @NonNull
    public final ImageView ivWeiXin;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llBottomBtns;

    @NonNull
    public final LinearLayout llDelar;

    @NonNull
    public final LinearLayout llMannerDetail;

    @NonNull
    public final LinearLayout llProfileDetail;

    @NonNull
    public final LinearLayout llQa;

    @NonNull
    public final LinearLayout llSkill;

    @NonNull
    public final LinearLayout llXiangsi;

    @NonNull
    public final RelativeLayout rlAttitude;

    @NonNull
    public final SimpleDraweeView sdvHeader;

    @NonNull
    public final SpaceAttitudeView spaceAttitudeView;

    /**
     * TagFlowLayout comes from the com.zhy flowlayout library imported above, not from the
     * platform.
     */
    @NonNull
    public final TagFlowLayout tagProfile;

    @NonNull
    public final TextView tvBiography;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvWeixin;

    @NonNull
    public final TextView tvWexinBuy;

    @NonNull
    public final View vServiceAttitudeLine;

    @NonNull
    public final View vXiangsiLine;

    @Bindable
    protected ServicerSpaceInfo mInfo;

    /**
     * Arguments arrive in the same order as the fields, which is alphabetical by field name.
     * Several neighbours share a type, such as ivStar01 to ivStar05 or the TextViews, so a
     * subclass that passes two of them in the wrong order still compiles but wires the wrong
     * views.
     */
    protected VdbServicePageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomView
            , Button btnBottomChooseUser
            , Button btnBottomChooseUserAll
            , DrawableCenterButton btnBottomWish
            , DrawableCenterButton btnBottomWishAll
            , Button btnNextOrder
            , ImageView isStarIcon
            , ImageView ivIdAuth
            , ImageView ivStar01
            , ImageView ivStar02
            , ImageView ivStar03
            , ImageView ivStar04
            , ImageView ivStar05
            , ImageView ivWeiXin
            , LinearLayout llBottomBtn
            , LinearLayout llBottomBtns
            , LinearLayout llDelar
            , LinearLayout llMannerDetail
            , LinearLayout llProfileDetail
            , LinearLayout llQa
            , LinearLayout llSkill
            , LinearLayout llXiangsi
            , RelativeLayout rlAttitude
            , SimpleDraweeView sdvHeader
            , SpaceAttitudeView spaceAttitudeView
            , TagFlowLayout tagProfile
            , TextView tvBiography
            , TextView tvGrade
            , TextView tvUid
            , TextView tvWeixin
            , TextView tvWexinBuy
            , View vServiceAttitudeLine
            , View vXiangsiLine
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnBottomChooseUser = btnBottomChooseUser;
        this.btnBottomChooseUserAll = btnBottomChooseUserAll;
        this.btnBottomWish = btnBottomWish;
        this.btnBottomWishAll = btnBottomWishAll;
        this.btnNextOrder = btnNextOrder;
        this.isStarIcon = isStarIcon;
        this.ivIdAuth = ivIdAuth;
        this.ivStar01 = ivStar01;
        this.ivStar02 = ivStar02;
        this.ivStar03 = ivStar03;
        this.ivStar04 = ivStar04;
        this.ivStar05 = ivStar05;
        this.ivWeiXin = ivWeiXin;
        this.llBottomBtn = llBottomBtn;
        this.llBottomBtns = llBottomBtns;
        this.llDelar = llDelar;
        this.llMannerDetail = llMannerDetail;
        this.llProfileDetail = llProfileDetail;
        this.llQa = llQa;
        this.llSkill = llSkill;
        this.llXiangsi = llXiangsi;
        this.rlAttitude = rlAttitude;
        this.sdvHeader = sdvHeader;
        this.spaceAttitudeView = spaceAttitudeView;
        this.tagProfile = tagProfile;
        this.tvBiography = tvBiography;
        this.tvGrade = tvGrade;
        this.tvUid = tvUid;
        this.tvWeixin = tvWeixin;
        this.tvWexinBuy = tvWexinBuy;
        this.vServiceAttitudeLine = vServiceAttitudeLine;
        this.vXiangsiLine = vXiangsiLine;
    }

    /**
     * Left to the subclass; this class only declares the setter and never writes mInfo itself.
     */
    public abstract void setInfo(@Nullable ServicerSpaceInfo info);

    /**
     * Returns whatever a subclass last stored in mInfo, or null before any value is stored.
     */
    @Nullable
    public ServicerSpaceInfo getInfo() {
        return mInfo;
    }

    /**
     * Uses DataBindingUtil's default component. root may be null, and attachToRoot decides whether
     * the inflated view is added to it.
     */
    @NonNull
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in the parent-less form below, passing the layout id to
     * inflateInternal with the component unchanged.
     */
    @NonNull
    @Deprecated
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbServicePageBottomBinding>inflateInternal(inflater, R.layout.vdb_service_page_bottom, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbServicePageBottomBinding>inflateInternal(inflater, R.layout.vdb_service_page_bottom, null, false, component);
    }

    /**
     * Wraps a view already inflated from vdb_service_page_bottom, using the default component.
     */
    public static VdbServicePageBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of the inherited bind is cast to this type.
     */
    @Deprecated
    public static VdbServicePageBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbServicePageBottomBinding)bind(component, view, R.layout.vdb_service_page_bottom);
    }
}
