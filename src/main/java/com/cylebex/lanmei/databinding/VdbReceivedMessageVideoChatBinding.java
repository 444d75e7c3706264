/*
 * Declares the views and the model slot of a received video-chat message row, plus static helpers
 * that inflate or bind its layout. Callers get an instance from inflate or bind and then pass a
 * ChatMessageCellModel to setCellModel, whose body is in the subclass. getCellModel returns the
 * stored slot. The constructor assigns the view fields once and they never change.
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
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;

public abstract class VdbReceivedMessageVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final com.cylebex.lanmei.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvGift;
    /**
     * Holds the last model given to setCellModel and is null until one is set; the subclass reads
     * it when binding.
     */
    @Bindable
    protected ChatMessageCellModel mCellModel;

    protected VdbReceivedMessageVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cylebex.lanmei.widgets.HeadView sdvAvatar, com.facebook.drawee.view.SimpleDraweeView sdvGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.sdvGift = sdvGift;
    }
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);
    @Nullable
    public ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default DataBindingComponent, and
        // the overloads that take one are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view itself.
        return ViewDataBinding.<VdbReceivedMessageVideoChatBinding>inflateInternal(inflater, R.layout.vdb_received_message_video_chat, root, attachToRoot, component);
    }
    @NonNull
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the caller has to attach the returned root view to a container.
        return ViewDataBinding.<VdbReceivedMessageVideoChatBinding>inflateInternal(inflater, R.layout.vdb_received_message_video_chat, null, false, component);
    }
    public static VdbReceivedMessageVideoChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the vdb_received_message_video_chat layout for the cast to
        // this type to hold.
        return (VdbReceivedMessageVideoChatBinding)bind(component, view, R.layout.vdb_received_message_video_chat);
    }
}
