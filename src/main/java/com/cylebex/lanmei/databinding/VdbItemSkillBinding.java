/*
 * Declares the skill item's single view, sdvSkill, and its one bindable variable, a SkillDetails
 * held in mInfo. A subclass supplies the view through the protected constructor and implements
 * setInfo, while getInfo reads the field back. The static factories inflate
 * R.layout.vdb_item_skill or bind an existing view, with the component-free overloads passing
 * DataBindingUtil's default component.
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
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of vdb_item_skill.
 */
public abstract class VdbItemSkillBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView sdvSkill;

    @Bindable
    protected SkillDetails mInfo;

    protected VdbItemSkillBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView sdvSkill
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvSkill = sdvSkill;
    }

    /**
     * Each implementation must store the value where getInfo can return it and signal the change;
     * null is allowed.
     */
    public abstract void setInfo(@Nullable SkillDetails info);

    @Nullable
    public SkillDetails getInfo() {
        // Returns whatever setInfo last stored, or null before any call.
        return mInfo;
    }

    @NonNull
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only lends layout
        // parameters.
        return ViewDataBinding.<VdbItemSkillBinding>inflateInternal(inflater, R.layout.vdb_item_skill, root, attachToRoot, component);
    }
    @NonNull
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbItemSkillBinding>inflateInternal(inflater, R.layout.vdb_item_skill, null, false, component);
    }

    public static VdbItemSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbItemSkillBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbItemSkillBinding)bind(component, view, R.layout.vdb_item_skill);
    }
}
