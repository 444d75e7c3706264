/*
 * Concrete binding for the register step-four layout. It finds eleven views by id into slots 1 to
 * 11, takes the root LinearLayout as slot 0 and keeps that privately, then passes the eleven views
 * to the parent in its parameter order. No variables or observed fields exist, so one dirty bit is
 * set by invalidateAll and cleared by executeBindings without touching any view.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;

public class VdbRegisterStepFourBindingImpl extends VdbRegisterStepFourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 11 must match the bindings[] indexes cast in the private constructor;
        // slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.rl_photo, 2);
        sViewsWithIds.put(R.id.sdv_avatar, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.rl_age, 6);
        sViewsWithIds.put(R.id.et_age, 7);
        sViewsWithIds.put(R.id.sex_radio_group, 8);
        sViewsWithIds.put(R.id.rb_sex_female, 9);
        sViewsWithIds.put(R.id.rb_sex_male, 10);
        sViewsWithIds.put(R.id.btn_commit, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbRegisterStepFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VdbRegisterStepFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example bindings[11],
        // the commit control, comes first and bindings[7], the age view, second.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (SimpleDraweeView) bindings[3]
            , (RadioGroup) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag, used by mapBindings to find it, is cleared before setRootTag
        // records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit replaces the all-ones initial value, and hasPendingBindings
                // stays true until the next pass.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observed fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
