package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_edit_video_desc_dialog.
 */
public abstract class VdbEditVideoDescDialogBinding extends ViewDataBinding {

    protected VdbEditVideoDescDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbEditVideoDescDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbEditVideoDescDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbEditVideoDescDialogBinding>inflateInternal(inflater, R.layout.vdb_edit_video_desc_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbEditVideoDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbEditVideoDescDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbEditVideoDescDialogBinding>inflateInternal(inflater, R.layout.vdb_edit_video_desc_dialog, null, false, component);
    }

    public static VdbEditVideoDescDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbEditVideoDescDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbEditVideoDescDialogBinding)bind(component, view, R.layout.vdb_edit_video_desc_dialog);
    }
}
