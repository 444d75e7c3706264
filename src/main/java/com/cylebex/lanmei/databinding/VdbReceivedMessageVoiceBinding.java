/*
 * Declares the views of a received voice-message row and a slot for the ChatMessageCellModel they
 * show. The views are the bubble, unread marker, voice animation image, avatar and length text.
 * Static inflate and bind helpers build it from the vdb_received_message_voice layout. The
 * constructor stores the views once. setCellModel is left to the subclass, which stores the model,
 * marks it dirty and requests a rebind, and getCellModel reads the slot back.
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

public abstract class VdbReceivedMessageVoiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bubble;
    @NonNull
    public final android.widget.ImageView ivUnreadMsg;
    @NonNull
    public final com.cylebex.lanmei.widgets.FrameImageView ivVoice;
    @NonNull
    public final com.cylebex.lanmei.widgets.HeadView sdvAvatar;
    @NonNull
    public final android.widget.TextView tvLength;
    /**
     * Stays null until setCellModel runs. The subclass reads it at bind time, and getCellModel
     * returns it.
     */
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * subclass passes 2.
     */
    protected VdbReceivedMessageVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout bubble, android.widget.ImageView ivUnreadMsg, com.cylebex.lanmei.widgets.FrameImageView ivVoice, com.cylebex.lanmei.widgets.HeadView sdvAvatar, android.widget.TextView tvLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.ivUnreadMsg = ivUnreadMsg;
        this.ivVoice = ivVoice;
        this.sdvAvatar = sdvAvatar;
        this.tvLength = tvLength;
    }
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);
    @Nullable
    public ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; the overloads
        // that take one are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root. With false, root only provides
        // layout parameters.
        return ViewDataBinding.<VdbReceivedMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_received_message_voice, root, attachToRoot, component);
    }
    @NonNull
    public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches the returned root view itself.
        return ViewDataBinding.<VdbReceivedMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_received_message_voice, null, false, component);
    }
    public static VdbReceivedMessageVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbReceivedMessageVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the vdb_received_message_voice layout, or the cast to this
        // type fails.
        return (VdbReceivedMessageVoiceBinding)bind(component, view, R.layout.vdb_received_message_voice);
    }
}
