/*
 * Declares the views and the variable of the received-gift message layout: an avatar HeadView, a
 * SimpleDraweeView, and a bindable ChatMessageCellModel that a subclass pushes into the views.
 * Callers get an instance from the static inflate or bind factories, which all end in the
 * ViewDataBinding helpers with R.layout.vdb_received_message_gift, and then call setCellModel to
 * fill the row. Overloads without a component argument pass DataBindingUtil's default component.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.widgets.HeadView;

public abstract class VdbReceivedMessageGiftBinding extends ViewDataBinding {
  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvGift;

  /**
   * Stays null until the subclass's setCellModel stores a model, and getCellModel returns whatever
   * was last stored.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The views arrive already found by the subclass. The int is the number of observed local fields
   * and is passed straight to ViewDataBinding.
   */
  protected VdbReceivedMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadView sdvAvatar, SimpleDraweeView sdvGift) {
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
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is given so the root's layout params can be built from it even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vdb_received_message_gift and returns the binding attached to the new root
    // view.
    return ViewDataBinding.<VdbReceivedMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_received_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent-derived layout params; the
    // caller must add it to a container.
    return ViewDataBinding.<VdbReceivedMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_received_message_gift, null, false, component);
  }

  public static VdbReceivedMessageGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout. The cast relies on the lookup being keyed by
    // R.layout.vdb_received_message_gift.
    return (VdbReceivedMessageGiftBinding)bind(component, view, R.layout.vdb_received_message_gift);
  }
}
