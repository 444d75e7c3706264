/*
 * Declares the typed handle for the received text chat row. It exposes the avatar HeadView and the
 * tvChatcontent TextView and holds the bound ChatMessageCellModel. Every inflate and bind overload
 * reaches ViewDataBinding with R.layout.vdb_received_message_txt, and the overloads without a
 * component pass the default one. VdbReceivedMessageTxtBindingImpl fills the two view fields and
 * implements setCellModel, which drives both views.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.widgets.HeadView;

public abstract class VdbReceivedMessageTxtBinding extends ViewDataBinding {
  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Set by the subclass's setCellModel and read when bindings run. getCellModel returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  protected VdbReceivedMessageTxtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadView sdvAvatar, TextView tvChatcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.tvChatcontent = tvChatcontent;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. A null model is
   * accepted.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the resulting binding to this type. attachToRoot controls
    // whether the row joins root.
    return ViewDataBinding.<VdbReceivedMessageTxtBinding>inflateInternal(inflater, R.layout.vdb_received_message_txt, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back detached, with no parent layout params applied.
    return ViewDataBinding.<VdbReceivedMessageTxtBinding>inflateInternal(inflater, R.layout.vdb_received_message_txt, null, false, component);
  }

  public static VdbReceivedMessageTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageTxtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from vdb_received_message_txt. The cast relies on the view
    // coming from that layout.
    return (VdbReceivedMessageTxtBinding)bind(component, view, R.layout.vdb_received_message_txt);
  }
}
