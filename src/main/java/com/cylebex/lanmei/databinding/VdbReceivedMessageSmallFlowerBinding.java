/*
 * Declares the typed handle for the received small-flower chat row. It exposes the avatar HeadView
 * and the gift SimpleDraweeView, holds the bound ChatMessageCellModel, and offers inflate and bind
 * factories for that layout. Every factory ends in ViewDataBinding using
 * R.layout.vdb_received_message_small_flower. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). VdbReceivedMessageSmallFlowerBindingImpl fills the view
 * fields and implements setCellModel.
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

public abstract class VdbReceivedMessageSmallFlowerBinding extends ViewDataBinding {
  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvGift;

  /**
   * Protected so the subclass's setCellModel can write it and its executeBindings can read it.
   * getCellModel returns whatever was last set, which may be null.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  protected VdbReceivedMessageSmallFlowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadView sdvAvatar, SimpleDraweeView sdvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.sdvGift = sdvGift;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. A null model is accepted
   * and resets the avatar to default values on the next pass.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the layout's concrete binding, cast to this type. attachToRoot
    // decides whether the row is added to root or only sized against it.
    return ViewDataBinding.<VdbReceivedMessageSmallFlowerBinding>inflateInternal(inflater, R.layout.vdb_received_message_small_flower, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is attached to nothing and gets
    // no layout params from a parent.
    return ViewDataBinding.<VdbReceivedMessageSmallFlowerBinding>inflateInternal(inflater, R.layout.vdb_received_message_small_flower, null, false, component);
  }

  public static VdbReceivedMessageSmallFlowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageSmallFlowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast relies on the
    // view really coming from vdb_received_message_small_flower.
    return (VdbReceivedMessageSmallFlowerBinding)bind(component, view, R.layout.vdb_received_message_small_flower);
  }
}
