/*
 * mapBindings fills four slots. The root LinearLayout is at 0, arrow and item_txt are at 1 and 2
 * by id, and slot 3 holds a text view with no id entry. setMore stores the SettingInfo, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then copies title into slot 3 and des into
 * itemTxt.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.me.setting.model.SettingInfo;

/**
 * Views are found by id; the title (binding_3) shows more.title and item_txt more.des.
 */
public class VdbSettingItemBindingImpl extends VdbSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.item_txt, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This view has no id in sViewsWithIds, so this field is the only way this class reaches it.
     */
    @NonNull
    private final TextView mboundView3;

    public VdbSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, two id-mapped views, and the text view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Its tag is cleared once captured, like the root's.
        this.mboundView3.setTag(null);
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
        // 17 is the id of the more variable. Other ids return false so the caller knows the
        // variable is not declared here.
        if (17 == variableId) {
            setMore((SettingInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMore(@Nullable SettingInfo more) {
        this.mMore = more;
        synchronized(this) {
            // ORs in the bit instead of assigning, so bits that are already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the views are read. A setMore that arrives during the writes
        // marks the binding dirty again, so the change is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        SettingInfo more = mMore;
        // mMore is read once into a local, so both texts come from the same object. A null more
        // gives both views empty text. For example, with title "Cache" and des null, slot 3 shows
        // "Cache" and itemTxt shows nothing.
        mboundView3.setText(more != null ? more.title : null);
        itemTxt.setText(more != null ? more.des : null);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
