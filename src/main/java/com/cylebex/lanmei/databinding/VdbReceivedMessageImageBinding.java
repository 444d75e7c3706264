/*
 * Declares the views and the variable of the received-image message layout: the content
 * RelativeLayout, an avatar HeadView and a SimpleDraweeView, plus a ChatMessageCellModel that the
 * subclass maps onto the avatar. The static inflate and bind factories all resolve through
 * R.layout.vdb_received_message_image. Overloads without a component use DataBindingUtil's
 * default, and the forms that take a component are deprecated. Callers set the model with
 * setCellModel, and the views update on the next rebind.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.widgets.HeadView;

public abstract class VdbReceivedMessageImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llChatContent;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvContent;

  /**
   * Null until setCellModel runs; getCellModel returns the last stored model and never reads
   * anything from the views.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The subclass passes the views in the order it found them. The int is the observed-field count
   * and goes straight to ViewDataBinding.
   */
  protected VdbReceivedMessageImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llChatContent, HeadView sdvAvatar,
      SimpleDraweeView sdvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChatContent = llChatContent;
    this.sdvAvatar = sdvAvatar;
    this.sdvContent = sdvContent;
  }

  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params. attachToRoot decides whether the new view is also added
    // to that parent.
    return ViewDataBinding.<VdbReceivedMessageImageBinding>inflateInternal(inflater, R.layout.vdb_received_message_image, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached; the caller places it.
    return ViewDataBinding.<VdbReceivedMessageImageBinding>inflateInternal(inflater, R.layout.vdb_received_message_image, null, false, component);
  }

  public static VdbReceivedMessageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this same layout, because the lookup is keyed by
    // R.layout.vdb_received_message_image.
    return (VdbReceivedMessageImageBinding)bind(component, view, R.layout.vdb_received_message_image);
  }
}
