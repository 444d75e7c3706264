/*
 * Builds the binding for vdb_fragment_splash by mapping the root and eight id-tagged views into a
 * nine-slot array, casting each slot to the type the parent constructor expects. Its one piece of
 * state is a dirty-flag word guarded by the instance lock. Construction and invalidateAll set it
 * to 0x1 and request a rebind, executeBindings clears it without writing to any view, and
 * hasPendingBindings reads it. setVariable and onFieldChange return false for every input, as
 * there are no variables or observed fields.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.video.VideoPlayerView;

/**
 * The layout has no expressions: views are found by id and the variables are only held.
 */
public class VdbFragmentSplashBindingImpl extends VdbFragmentSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array, for example btn_login to 1 and
        // video_player_view to 8. The constructor casts slot n to the nth parent parameter, so
        // slot numbers and parameter order must stay aligned.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_register, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 5);
        sViewsWithIds.put(R.id.tv_read, 6);
        sViewsWithIds.put(R.id.tv_service_agreement, 7);
        sViewsWithIds.put(R.id.video_player_view, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbFragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbFragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (VideoPlayerView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings. Without this call,
        // hasPendingBindings would still be true from the field's initial value, but no rebind
        // would be queued.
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
        variableSet = false;
        return variableSet;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
