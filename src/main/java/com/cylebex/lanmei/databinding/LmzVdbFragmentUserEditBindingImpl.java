/*
 * Builds the LmzVdbFragmentUserEditBinding for one inflated lmz_vdb_fragment_user_edit tree. A
 * static table gives each view id a slot from 1 to 54. The public constructor has mapBindings fill
 * a 55-element array from the view tree, with slot 0 holding the root ScrollView, and the private
 * constructor hands those slots to the base class by position. The layout has no variables or
 * observed fields, so the dirty-flag cycle is short: invalidateAll sets a flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.cylebex.lanmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.lanmei.R;

public class LmzVdbFragmentUserEditBindingImpl extends LmzVdbFragmentUserEditBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id values to array slots for views found by id; each slot number must match the index
     * the private constructor reads for that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_demo, 3);
        sViewsWithIds.put(R.id.fl_avatar_xh, 4);
        sViewsWithIds.put(R.id.sdv_avatar_xh, 5);
        sViewsWithIds.put(R.id.fl_avatar_sy, 6);
        sViewsWithIds.put(R.id.sdv_avatar_sy, 7);
        sViewsWithIds.put(R.id.tv_title_xh, 8);
        sViewsWithIds.put(R.id.tv_title_sy, 9);
        sViewsWithIds.put(R.id.ll_title_avatar, 10);
        sViewsWithIds.put(R.id.tv_title_avatar, 11);
        sViewsWithIds.put(R.id.iv_avatar_demo, 12);
        sViewsWithIds.put(R.id.fl_avatar_face, 13);
        sViewsWithIds.put(R.id.sdv_avatar_face, 14);
        sViewsWithIds.put(R.id.rl_nickname, 15);
        sViewsWithIds.put(R.id.tv_nickname, 16);
        sViewsWithIds.put(R.id.rl_birthday, 17);
        sViewsWithIds.put(R.id.tv_birthday, 18);
        sViewsWithIds.put(R.id.rl_height, 19);
        sViewsWithIds.put(R.id.tv_height, 20);
        sViewsWithIds.put(R.id.rl_weight, 21);
        sViewsWithIds.put(R.id.tv_weight, 22);
        sViewsWithIds.put(R.id.rl_self_recommendation, 23);
        sViewsWithIds.put(R.id.tv_self_recommendation, 24);
        sViewsWithIds.put(R.id.rl_signature, 25);
        sViewsWithIds.put(R.id.tv_signature, 26);
        sViewsWithIds.put(R.id.rl_school, 27);
        sViewsWithIds.put(R.id.tv_school, 28);
        sViewsWithIds.put(R.id.rl_hometown, 29);
        sViewsWithIds.put(R.id.tv_hometown, 30);
        sViewsWithIds.put(R.id.rl_now_lives_in, 31);
        sViewsWithIds.put(R.id.tv_now_lives_in, 32);
        sViewsWithIds.put(R.id.rl_personal_label, 33);
        sViewsWithIds.put(R.id.sl_personal_label, 34);
        sViewsWithIds.put(R.id.tv_personal_label, 35);
        sViewsWithIds.put(R.id.iv_personal_label, 36);
        sViewsWithIds.put(R.id.rl_like_music, 37);
        sViewsWithIds.put(R.id.sl_like_music, 38);
        sViewsWithIds.put(R.id.tv_like_music, 39);
        sViewsWithIds.put(R.id.iv_like_music, 40);
        sViewsWithIds.put(R.id.rl_like_sports, 41);
        sViewsWithIds.put(R.id.sl_like_sports, 42);
        sViewsWithIds.put(R.id.tv_like_sports, 43);
        sViewsWithIds.put(R.id.iv_like_sports, 44);
        sViewsWithIds.put(R.id.rl_like_topics, 45);
        sViewsWithIds.put(R.id.sl_like_topics, 46);
        sViewsWithIds.put(R.id.tv_like_topics, 47);
        sViewsWithIds.put(R.id.iv_like_topics, 48);
        sViewsWithIds.put(R.id.ll_qa, 49);
        sViewsWithIds.put(R.id.tv_questions, 50);
        sViewsWithIds.put(R.id.tv_answers, 51);
        sViewsWithIds.put(R.id.rl_add_qa, 52);
        sViewsWithIds.put(R.id.iv_add, 53);
        sViewsWithIds.put(R.id.tv_add_qa, 54);
    }
    /**
     * The root ScrollView, kept here because no base-class field refers to it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 55 is one slot for the root plus the 54 ids in sViewsWithIds; adding an id means adding a
     * slot and raising this count.
     */
    public LmzVdbFragmentUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private LmzVdbFragmentUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from the table above. For example, R.id.fl_avatar_face was put
        // at 13, so bindings[13] becomes flAvatarFace, the first view parameter. A wrong index
        // throws ClassCastException when the types differ, or quietly swaps two views when they
        // match. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.kongzue.stacklabelview.StackLabel) bindings[38]
            , (com.kongzue.stacklabelview.StackLabel) bindings[42]
            , (com.kongzue.stacklabelview.StackLabel) bindings[46]
            , (com.kongzue.stacklabelview.StackLabel) bindings[34]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later binding lookups on that view return this
        // instance instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees a consistent value even if
        // executeBindings clears the flags concurrently.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0, no observable is registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
