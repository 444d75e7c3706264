/*
 * Declares the views and the variable of the received location-message layout: shop address and
 * shop name TextViews, the content RelativeLayout, an avatar HeadView, a SimpleDraweeView, and a
 * ChatMessageCellModel that the subclass binds into the texts, the avatar and the image. Instances
 * come from the static inflate or bind factories, which all resolve through
 * R.layout.vdb_received_message_lbs, and the overloads without a component use DataBindingUtil's
 * default. After creation, setCellModel supplies the data for the next rebind.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatMessageCellModel;
import com.cylebex.lanmei.widgets.HeadView;

public abstract class VdbReceivedMessageLbsBinding extends ViewDataBinding {
  @NonNull
  public final TextView lbsShopAddr;

  @NonNull
  public final TextView lbsShopName;

  @NonNull
  public final RelativeLayout llChatContent;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvContent;

  /**
   * Null until setCellModel stores a model, and getCellModel returns it unchanged.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The subclass passes five views in this parameter order; swapping two of them would assign the
   * wrong view to a field of the same type, such as the two TextViews.
   */
  protected VdbReceivedMessageLbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lbsShopAddr, TextView lbsShopName, RelativeLayout llChatContent, HeadView sdvAvatar,
      SimpleDraweeView sdvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbsShopAddr = lbsShopAddr;
    this.lbsShopName = lbsShopName;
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
  public static VdbReceivedMessageLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers pass only the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout params; attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<VdbReceivedMessageLbsBinding>inflateInternal(inflater, R.layout.vdb_received_message_lbs, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageLbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and returned unattached.
    return ViewDataBinding.<VdbReceivedMessageLbsBinding>inflateInternal(inflater, R.layout.vdb_received_message_lbs, null, false, component);
  }

  public static VdbReceivedMessageLbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageLbsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this same layout, because the lookup is keyed by
    // R.layout.vdb_received_message_lbs.
    return (VdbReceivedMessageLbsBinding)bind(component, view, R.layout.vdb_received_message_lbs);
  }
}
