/*
 * Connects the service page bottom layout to its views and its info variable. The one-argument
 * constructor has mapBindings walk the inflated tree into a 34-slot array. Slot 0 is the root
 * LinearLayout and slots 1 to 33 are the views listed in sViewsWithIds; the private constructor
 * casts them in order and hands them to the parent. invalidateAll, hasPendingBindings and
 * executeBindings share the mDirtyFlags word under the instance lock. setInfo only stores the
 * value and requests a rebind, and executeBindings clears the flags without writing to any view.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.DrawableCenterButton;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.widget.SpaceAttitudeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class VdbServicePageBottomBindingImpl extends VdbServicePageBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Each number must match the cast
     * position in the private constructor, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_view, 1);
        sViewsWithIds.put(R.id.btn_bottom_choose_user, 2);
        sViewsWithIds.put(R.id.btn_bottom_choose_user_all, 3);
        sViewsWithIds.put(R.id.btn_bottom_wish, 4);
        sViewsWithIds.put(R.id.btn_bottom_wish_all, 5);
        sViewsWithIds.put(R.id.btn_next_order, 6);
        sViewsWithIds.put(R.id.is_star_icon, 7);
        sViewsWithIds.put(R.id.iv_id_auth, 8);
        sViewsWithIds.put(R.id.iv_star01, 9);
        sViewsWithIds.put(R.id.iv_star02, 10);
        sViewsWithIds.put(R.id.iv_star03, 11);
        sViewsWithIds.put(R.id.iv_star04, 12);
        sViewsWithIds.put(R.id.iv_star05, 13);
        sViewsWithIds.put(R.id.iv_wei_xin, 14);
        sViewsWithIds.put(R.id.ll_bottom_btn, 15);
        sViewsWithIds.put(R.id.ll_bottom_btns, 16);
        sViewsWithIds.put(R.id.ll_delar, 17);
        sViewsWithIds.put(R.id.ll_manner_detail, 18);
        sViewsWithIds.put(R.id.ll_profile_detail, 19);
        sViewsWithIds.put(R.id.ll_qa, 20);
        sViewsWithIds.put(R.id.ll_skill, 21);
        sViewsWithIds.put(R.id.ll_xiangsi, 22);
        sViewsWithIds.put(R.id.rl_attitude, 23);
        sViewsWithIds.put(R.id.sdv_header, 24);
        sViewsWithIds.put(R.id.space_attitude_view, 25);
        sViewsWithIds.put(R.id.tag_profile, 26);
        sViewsWithIds.put(R.id.tv_biography, 27);
        sViewsWithIds.put(R.id.tv_grade, 28);
        sViewsWithIds.put(R.id.tv_uid, 29);
        sViewsWithIds.put(R.id.tv_weixin, 30);
        sViewsWithIds.put(R.id.tv_wexin_buy, 31);
        sViewsWithIds.put(R.id.v_service_attitude_line, 32);
        sViewsWithIds.put(R.id.v_xiangsi_line, 33);
    }
    /**
     * The root view. It has no entry in sViewsWithIds because mapBindings always puts the root at
     * index 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public VdbServicePageBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root plus 33 id-mapped views. It must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private VdbServicePageBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Nothing observable is tracked, which is
        // why onFieldChange always returns false. A slot paired with the wrong view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (DrawableCenterButton) bindings[4]
            , (DrawableCenterButton) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[23]
            , (SimpleDraweeView) bindings[24]
            , (SpaceAttitudeView) bindings[25]
            , (TagFlowLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[32]
            , (View) bindings[33]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root so that setRootTag can store this binding on
        // the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it narrows mDirtyFlags from all bits to 0x1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // 15 is the id of the info variable. Any other id returns false, so a caller can tell that
        // this layout does not declare it.
        if (15 == variableId) {
            setInfo((ServicerSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable ServicerSpaceInfo info) {
        this.mInfo = info;
        // Notifies property 15 to listeners and schedules a pass. No view reads info, so that pass
        // only resets the flags.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so any check made before the constructor's invalidateAll reports pending
     * work. The initializer runs after super returns, even though the field is declared last.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
