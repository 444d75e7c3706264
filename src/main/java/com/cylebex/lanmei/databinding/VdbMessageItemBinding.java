/*
 * Gives typed access to the views of the vdb_message_item layout and holds the one bindable
 * variable, a MessageCellModel. The views are a SimpleDraweeView avatar, a RelativeLayout content
 * area, two SwipeMenuView side panels and four TextViews for name, message, time and unread count.
 * Instances come from the inflate overloads or bind. The concrete subclass fills the view fields
 * and implements setCellModel, which stores the model and schedules the views to be refreshed from
 * it. getCellModel just reads the stored model.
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

import com.norveza.beyond.recyclerview.SwipeMenuView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.message.model.MessageCellModel;

public abstract class VdbMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final RelativeLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadMsgNumber;

  @Bindable
  protected MessageCellModel mCellModel;

  /**
   * _localFieldCount is passed straight to the parent. The view references are stored unchanged in
   * the final fields.
   */
  protected VdbMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvAvatar, RelativeLayout swipeContent, SwipeMenuView swipeLeft,
      SwipeMenuView swipeRight, TextView tvMessage, TextView tvName, TextView tvTime,
      TextView tvUnreadMsgNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadMsgNumber = tvUnreadMsgNumber;
  }

  /**
   * Abstract so that the concrete binding can both store the model and mark it dirty. Setting
   * mCellModel directly would skip the rebind.
   */
  public abstract void setCellModel(@Nullable MessageCellModel cellModel);

  /**
   * Returns the stored reference only. Reading it triggers no binding and may return null.
   */
  @Nullable
  public MessageCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the item is added to root at
   * once.
   */
  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbMessageItemBinding>inflateInternal(inflater, R.layout.vdb_message_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with no parent layout parameters, so the caller must add the root view
   * somewhere.
   */
  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbMessageItemBinding>inflateInternal(inflater, R.layout.vdb_message_item, null, false, bindingComponent);
  }

  /**
   * Wraps an existing item view. The cast assumes that view was inflated from vdb_message_item.
   */
  public static VdbMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbMessageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VdbMessageItemBinding)bind(bindingComponent, view, R.layout.vdb_message_item);
  }
}
