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
 * Views and variables of vdb_chat_order_item.
 */
public abstract class VdbChatOrderItemBinding extends ViewDataBinding {

    protected VdbChatOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbChatOrderItemBinding>inflateInternal(inflater, R.layout.vdb_chat_order_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbChatOrderItemBinding>inflateInternal(inflater, R.layout.vdb_chat_order_item, null, false, component);
    }

    public static VdbChatOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbChatOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbChatOrderItemBinding)bind(component, view, R.layout.vdb_chat_order_item);
    }
}
