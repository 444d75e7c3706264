/*
 * Declares no views for the skill rect item, only one bindable variable, a SkillRet held in
 * mModel, set through the abstract setModel and read by getModel. The static factories inflate
 * R.layout.vdb_item_skill_rect or bind an existing view, the component-free ones forwarding
 * DataBindingUtil's default component to their deprecated twins.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.model.SkillRet;

/**
 * Views and variables of vdb_item_skill_rect.
 */
public abstract class VdbItemSkillRectBinding extends ViewDataBinding {

    @Bindable
    protected SkillRet mModel;

    protected VdbItemSkillRectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view arguments follow the field count, since no views are mapped by id for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model for getModel and signal the change; a null model is allowed.
     */
    public abstract void setModel(@Nullable SkillRet model);

    @Nullable
    public SkillRet getModel() {
        // Null until setModel is first called.
        return mModel;
    }

    @NonNull
    public static VdbItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemSkillRectBinding>inflateInternal(inflater, R.layout.vdb_item_skill_rect, root, attachToRoot, component);
    }
    @NonNull
    public static VdbItemSkillRectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbItemSkillRectBinding>inflateInternal(inflater, R.layout.vdb_item_skill_rect, null, false, component);
    }

    public static VdbItemSkillRectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbItemSkillRectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the concrete binding; the cast narrows it to this type.
        return (VdbItemSkillRectBinding)bind(component, view, R.layout.vdb_item_skill_rect);
    }
}
