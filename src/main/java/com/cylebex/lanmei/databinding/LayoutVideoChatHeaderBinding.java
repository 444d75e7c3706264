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
 * Views and variables of layout_video_chat_header.
 */
public abstract class LayoutVideoChatHeaderBinding extends ViewDataBinding {

    protected LayoutVideoChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutVideoChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutVideoChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVideoChatHeaderBinding>inflateInternal(inflater, R.layout.layout_video_chat_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutVideoChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutVideoChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutVideoChatHeaderBinding>inflateInternal(inflater, R.layout.layout_video_chat_header, null, false, component);
    }

    public static LayoutVideoChatHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutVideoChatHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVideoChatHeaderBinding)bind(component, view, R.layout.layout_video_chat_header);
    }
}
