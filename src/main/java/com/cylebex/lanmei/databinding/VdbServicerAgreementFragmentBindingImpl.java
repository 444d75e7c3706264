/*
 * mapBindings fills ten slots: the root LinearLayout at 0 and the id-mapped views at 1 to 9. Slot
 * 5 is the root view of the included banner. The constructor wraps it in a new
 * VdbServicerAgreementBannerBindingImpl, which finds the banner's inner views itself. setAgreement
 * stores the value and requests a rebind, and executeBindings only clears the dirty flags.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbServicerAgreementBannerBinding;
import com.cylebex.lanmei.servicer.model.Agreement;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 * Included layouts are found by the id of their include tag and get their own binding here.
 */
public class VdbServicerAgreementFragmentBindingImpl extends VdbServicerAgreementFragmentBinding {

    /**
     * No include is registered, so the banner reaches this class as a plain view found through its
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.agreement_entertainment, 1);
        sViewsWithIds.put(R.id.agreement_entertainment_desc, 2);
        sViewsWithIds.put(R.id.agreement_profession, 3);
        sViewsWithIds.put(R.id.agreement_profession_desc, 4);
        // The id of the include tag. mapBindings returns the included layout's root view under
        // this id.
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.entertainment_checkout, 6);
        sViewsWithIds.put(R.id.entertainment_jiantou, 7);
        sViewsWithIds.put(R.id.entertainmentfl, 8);
        sViewsWithIds.put(R.id.professionfl, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VdbServicerAgreementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VdbServicerAgreementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is wrapped in its own binding object here. That nested binding runs its own
        // invalidateAll and keeps its own dirty flags.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , new VdbServicerAgreementBannerBindingImpl(bindingComponent, (View) bindings[5])
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 4 is the id of the agreement variable. Every other id returns false.
        if (4 == variableId) {
            setAgreement((Agreement) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAgreement(@Nullable Agreement agreement) {
        this.mAgreement = agreement;
        // Notifies property 4 and schedules a pass. No view reads agreement, so the pass only
        // resets flags.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
