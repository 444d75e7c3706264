/*
 * Concrete binding for the invite-code layout. It finds four views by id and takes the root
 * LinearLayout as slot 0, then passes all five to the parent constructor; the root becomes the
 * public flLogin field. With no variables and no observed fields, the one dirty bit is set by
 * invalidateAll and cleared by executeBindings without any view being updated.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

public class VdbRegisterInviteCodeBindingImpl extends VdbRegisterInviteCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 here must agree with the bindings[] indexes cast in the private
        // constructor; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.ivClear, 2);
        sViewsWithIds.put(R.id.get_code_des, 3);
        sViewsWithIds.put(R.id.btn_commit, 4);
    }

    public VdbRegisterInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbRegisterInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // flLogin is the root, so its plain tag is cleared before setRootTag records this binding
        // on the same view.
        this.flLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings true until the next
                // executeBindings.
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
        // The 0 passed to the parent constructor means no field is ever observed, so no
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
