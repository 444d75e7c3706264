/*
 * Gives typed access to the vdb_message_system_item layout and holds one bindable
 * MessageCellModel, the same model type the regular message item uses. The views are a
 * RelativeLayout content area, a SimpleDraweeView avatar and four TextViews for name, message,
 * time and unread count. Instances come from the inflate overloads or bind. A concrete subclass
 * fills the fields and implements setCellModel. getCellModel returns whatever was last stored.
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
import com.cylebex.lanmei.message.model.MessageCellModel;

public abstract class VdbMessageSystemItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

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
   * Stores the six view references as given. Their order here must match the order in which a
   * subclass passes its looked-up views.
   */
  protected VdbMessageSystemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContent, SimpleDraweeView sdvAvatar, TextView tvMessage, TextView tvName,
      TextView tvTime, TextView tvUnreadMsgNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.sdvAvatar = sdvAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadMsgNumber = tvUnreadMsgNumber;
  }

  /**
   * Abstract because storing the model alone would not refresh the views. The implementation is
   * expected to mark the binding dirty as well.
   */
  public abstract void setCellModel(@Nullable MessageCellModel cellModel);

  /**
   * A plain field read that starts no binding pass.
   */
  @Nullable
  public MessageCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Delegates with the default binding component. attachToRoot true adds the item to root
   * immediately.
   */
  @NonNull
  public static VdbMessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbMessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbMessageSystemItemBinding>inflateInternal(inflater, R.layout.vdb_message_system_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VdbMessageSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so only the binding component differs from the non-deprecated
   * overload.
   */
  @Deprecated
  @NonNull
  public static VdbMessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbMessageSystemItemBinding>inflateInternal(inflater, R.layout.vdb_message_system_item, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view. The cast assumes it was inflated from vdb_message_system_item.
   */
  public static VdbMessageSystemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbMessageSystemItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VdbMessageSystemItemBinding)bind(bindingComponent, view, R.layout.vdb_message_system_item);
  }
}
