/*
 * Binds a CusSpaceInfo to the customer-space layout. The constructor resolves the layout's views
 * into a 50-slot array, passes most of them to the superclass, clears their tags and marks
 * everything dirty. setInfo stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those bits under the
 * lock. It then reads the nested userinfo and wx_sell fields only when they are non-null, derives
 * texts and visibility flags, and writes them all to the views in one pass.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

public class VdbFragmentCusSpaceBindingImpl extends VdbFragmentCusSpaceBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot, 18 through 49, in the array that mapBindings
        // fills; slots 0 to 17 do not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_hide_info_view, 18);
        sViewsWithIds.put(R.id.ll_hide_name, 19);
        sViewsWithIds.put(R.id.uvv_vip_hide, 20);
        sViewsWithIds.put(R.id.iv_id_hide_auth, 21);
        sViewsWithIds.put(R.id.hide_hint_tv, 22);
        sViewsWithIds.put(R.id.ll_cus_info, 23);
        sViewsWithIds.put(R.id.ll_info_view, 24);
        sViewsWithIds.put(R.id.ll_info, 25);
        sViewsWithIds.put(R.id.uvv_vip, 26);
        sViewsWithIds.put(R.id.cus_media_cards, 27);
        sViewsWithIds.put(R.id.media_card1, 28);
        sViewsWithIds.put(R.id.media_card2, 29);
        sViewsWithIds.put(R.id.media_card3, 30);
        sViewsWithIds.put(R.id.tv_uid, 31);
        sViewsWithIds.put(R.id.iv_id_auth, 32);
        sViewsWithIds.put(R.id.tv_job, 33);
        sViewsWithIds.put(R.id.iv_job_icon, 34);
        sViewsWithIds.put(R.id.tv_wexin_buy, 35);
        sViewsWithIds.put(R.id.ll_delar, 36);
        sViewsWithIds.put(R.id.tv_declar_title, 37);
        sViewsWithIds.put(R.id.tv_biography, 38);
        sViewsWithIds.put(R.id.rl_yinxiang, 39);
        sViewsWithIds.put(R.id.tv_impression_title, 40);
        sViewsWithIds.put(R.id.tv_impression_content, 41);
        sViewsWithIds.put(R.id.tv_impression_desc, 42);
        sViewsWithIds.put(R.id.tv_coach_delay, 43);
        sViewsWithIds.put(R.id.tag_impression_flowlayout, 44);
        sViewsWithIds.put(R.id.ll_remark, 45);
        sViewsWithIds.put(R.id.tv_remark_title, 46);
        sViewsWithIds.put(R.id.tv_remark_text, 47);
        sViewsWithIds.put(R.id.hi_layout, 48);
        sViewsWithIds.put(R.id.say_hi, 49);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Plain View from slot 8. Its visibility follows the same weight test as tvWeight.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbFragmentCusSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 50 slots, indexed as in sViewsWithIds and the
        // layout's tags; the private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private VdbFragmentCusSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so nothing inside the model is tracked. Each cast must
        // match the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[34]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[45]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[49]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.cylebex.lanmei.widgets.AgeSexView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (com.cylebex.lanmei.widgets.AgeSexView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (com.cylebex.lanmei.widgets.UserVipView) bindings[26]
            , (com.cylebex.lanmei.widgets.UserVipView) bindings[20]
            );
        // Clears the tag on each view this class writes to, now that the array holds the
        // reference; setRootTag then ties the root view back to this binding.
        this.ivWeiXin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.sdvHeader.setTag(null);
        this.sdvHideHeader.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvCredit.setTag(null);
        this.tvDistance.setTag(null);
        this.tvHeight.setTag(null);
        this.tvHideName.setTag(null);
        this.tvHideSexAge.setTag(null);
        this.tvName.setTag(null);
        this.tvOrderPositive.setTag(null);
        this.tvOrderRate.setTag(null);
        this.tvServiceCity.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        this.tvWeixin.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass write every view even if setInfo is never called;
        // in that case the views get the null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them. Nothing is lost, because bits 0x1 and
        // 0x2 both fall under the 0x3 mask that executeBindings checks.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setInfo or invalidateAll, means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 belongs to this layout. Any other id leaves the model unchanged and
        // returns false, so the caller knows the variable was not accepted; a value that is not a
        // CusSpaceInfo makes the cast throw.
        if (15 == variableId) {
            setInfo((com.cylebex.lanmei.customer.model.CusSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cylebex.lanmei.customer.model.CusSpaceInfo Info) {
        // The field is written before the lock is taken. The dirty bit set inside the lock is what
        // makes the next executeBindings read it.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id 15 that setVariable accepts, then schedules the rebind; the views
        // are not updated within this call.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a CusSpaceInfo after setInfo
        // reach the views only through another setInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setInfo that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoWxSellPic = null;
        // Reads mInfo once, so the whole pass works on one model even if setInfo replaces it
        // meanwhile.
        com.cylebex.lanmei.customer.model.CusSpaceInfo info = mInfo;
        java.lang.String infoUserinfoAge = null;
        int infoUserinfoWeight = 0;
        java.lang.String infoUserinfoGoodCommentRate = null;
        java.lang.String infoWxSellTitle = null;
        java.lang.String infoDistance = null;
        java.lang.String infoUserinfoNickname = null;
        com.cylebex.lanmei.servicer.model.UserInfo infoUserinfo = null;
        boolean infoDistanceEmpty = false;
        int infoUserinfoSex = 0;
        boolean infoUserinfoHeightGt0 = false;
        boolean infoUserinfoWeightGt0 = false;
        java.lang.String infoUserinfoConstellation = null;
        boolean infoUserinfoConstellationNotNull = false;
        boolean infoUserinfoServiceCityNotNull = false;
        boolean infoUserinfoGoodCommentRateNotNull = false;
        boolean infoUserinfoFinOrderRateNotNull = false;
        java.lang.String infoUserinfoFinOrderRate = null;
        java.lang.String infoUserinfoFaceUrl = null;
        java.lang.String infoUserinfoServiceCity = null;
        int infoUserinfoHeight = 0;
        java.lang.String infoUserinfoCredit = null;
        java.lang.String tvCreditText = null;
        java.lang.String tvOrderPositiveText = null;
        java.lang.String tvOrderRateText = null;
        java.lang.String tvWeightText = null;
        java.lang.String tvHeightText = null;
        com.cylebex.lanmei.servicer.model.WxSell infoWxSell = null;

        // Bit 0x1 from setInfo and bit 0x2 from invalidateAll both lead to a full recompute; no
        // per-field tracking exists.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null info leaves userinfo, distance and wx_sell null, so every value read from
                // them stays null or 0.
                if (info != null) {
                    // read info.userinfo
                    infoUserinfo = info.userinfo;
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.wx_sell
                    infoWxSell = info.wx_sell;
                }

                // Without userinfo, weight and height stay 0, which hides the weight and height
                // views later; sex stays 0 and age stays null.
                if (infoUserinfo != null) {
                    // read info.userinfo.weight
                    infoUserinfoWeight = infoUserinfo.weight;
                    // read info.userinfo.height
                    infoUserinfoHeight = infoUserinfo.height;
                    // read info.userinfo.nickname
                    infoUserinfoNickname = infoUserinfo.nickname;
                    // read info.userinfo.service_city
                    infoUserinfoServiceCity = infoUserinfo.service_city;
                    // read info.userinfo.credit
                    infoUserinfoCredit = infoUserinfo.credit;
                    // read info.userinfo.good_comment_rate
                    infoUserinfoGoodCommentRate = infoUserinfo.good_comment_rate;
                    // read info.userinfo.face_url
                    infoUserinfoFaceUrl = infoUserinfo.face_url;
                    // read info.userinfo.constellation
                    infoUserinfoConstellation = infoUserinfo.constellation;
                    // read info.userinfo.fin_order_rate
                    infoUserinfoFinOrderRate = infoUserinfo.fin_order_rate;
                    // read info.userinfo.sex
                    infoUserinfoSex = infoUserinfo.sex;
                    // read info.userinfo.getAge()
                    infoUserinfoAge = infoUserinfo.getAge();
                }

                    // read TextUtils.isEmpty(info.distance)
                    infoDistanceEmpty = android.text.TextUtils.isEmpty(infoDistance);

                // Without wx_sell, ivWeiXin and tvWeixin both receive null.
                if (infoWxSell != null) {
                    // read info.wx_sell.title
                    infoWxSellTitle = infoWxSell.title;
                    // read info.wx_sell.pic
                    infoWxSellPic = infoWxSell.pic;
                }

                    // read (info.userinfo.weight) > (0)
                    infoUserinfoWeightGt0 = (infoUserinfoWeight) > (0);
                    // read (info.userinfo.height) > (0)
                    infoUserinfoHeightGt0 = (infoUserinfoHeight) > (0);
                    // read (info.userinfo.service_city) != (null)
                    infoUserinfoServiceCityNotNull = (infoUserinfoServiceCity) != (null);
                    // read @string/credit_sroce
                    tvCreditText = tvCredit.getResources().getString(R.string.credit_sroce, infoUserinfoCredit);
                    // read (info.userinfo.good_comment_rate) != (null)
                    infoUserinfoGoodCommentRateNotNull = (infoUserinfoGoodCommentRate) != (null);
                    // read @string/credit_positive
                    tvOrderPositiveText = tvOrderPositive.getResources().getString(R.string.credit_positive, infoUserinfoGoodCommentRate);
                    // read (info.userinfo.constellation) != (null)
                    infoUserinfoConstellationNotNull = (infoUserinfoConstellation) != (null);
                    // read @string/credit_rate
                    tvOrderRateText = tvOrderRate.getResources().getString(R.string.credit_rate, infoUserinfoFinOrderRate);
                    // read (info.userinfo.fin_order_rate) != (null)
                    infoUserinfoFinOrderRateNotNull = (infoUserinfoFinOrderRate) != (null);

                // Each block below sets one bit of a pair in the local dirtyFlags copy, depending
                // on a condition. For example, weight 55 sets 0x200 and weight 0 sets 0x100. The
                // same conditions are tested again when the views are written.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoWeightGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoHeightGt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoServiceCityNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoGoodCommentRateNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoConstellationNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoUserinfoFinOrderRateNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoDistanceEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                    // read weight + @string/service_weight
                    tvWeightText = java.lang.String.valueOf(infoUserinfoWeight) + tvWeight.getResources().getString(R.string.service_weight);
                    // read height + @string/service_height
                    tvHeightText = java.lang.String.valueOf(infoUserinfoHeight) + tvHeight.getResources().getString(R.string.service_height);
        }
        // Uses the same 0x3 test as the computation block, so views are touched only when the
        // locals hold freshly computed values.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null picture url is passed to loadImage unchanged.
            ImageBindingAdapter.loadImage(this.ivWeiXin, infoWxSellPic);
            // mboundView8 and tvWeight share the weight > 0 test, so they show and hide together.
            // A weight of 0 or a negative weight hides both.
            this.mboundView8.setVisibility(infoUserinfoWeightGt0 ? android.view.View.VISIBLE : android.view.View.GONE);
            ImageBindingAdapter.loadImage(this.sdvHeader, infoUserinfoFaceUrl);
            ImageBindingAdapter.loadImage(this.sdvHideHeader, infoUserinfoFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, infoUserinfoConstellation);
            // Visibility here depends only on the value being non-null, so an empty constellation
            // string still shows the view.
            this.tvConstellation.setVisibility(infoUserinfoConstellationNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            // tvCredit has no visibility rule. It always shows the formatted credit_sroce string,
            // even when credit is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, tvCreditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            // TextUtils.isEmpty treats both null and "" as empty. So a distance of "" hides the
            // view, while any non-empty text shows it.
            this.tvDistance.setVisibility(infoDistanceEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            // tvHeightText is the number followed by the service_height string; for example,
            // height 170 gives "170" plus that suffix. The text is built even for 0, but the view
            // is then hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, tvHeightText);
            this.tvHeight.setVisibility(infoUserinfoHeightGt0 ? android.view.View.VISIBLE : android.view.View.GONE);
            // The nickname feeds both tvHideName and tvName, and the same age and sex feed both
            // AgeSexViews, so the paired views always show the same values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHideName, infoUserinfoNickname);
            AgeSexViewAdapter.setAgeSex(this.tvHideSexAge, infoUserinfoAge, infoUserinfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoUserinfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPositive, tvOrderPositiveText);
            // The rates are tested only for null, so an empty rate string still shows its
            // formatted row.
            this.tvOrderPositive.setVisibility(infoUserinfoGoodCommentRateNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderRate, tvOrderRateText);
            this.tvOrderRate.setVisibility(infoUserinfoFinOrderRateNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCity, infoUserinfoServiceCity);
            this.tvServiceCity.setVisibility(infoUserinfoServiceCityNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoUserinfoAge, infoUserinfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, tvWeightText);
            this.tvWeight.setVisibility(infoUserinfoWeightGt0 ? android.view.View.VISIBLE : android.view.View.GONE);
            // tvWeixin has no visibility rule; a missing wx_sell just leaves it with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeixin, infoWxSellTitle);
        }
    }
}
