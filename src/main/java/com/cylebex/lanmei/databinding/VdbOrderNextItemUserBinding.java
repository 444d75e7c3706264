/*
 * Declares the views and the single bindable OrderAgainUser for the vdb_order_next_item_user
 * layout, plus static factories. The inflate overloads without a component fall back to
 * DataBindingUtil's default component, and all of them end in inflateInternal with
 * R.layout.vdb_order_next_item_user. bind wraps a view that is already inflated. Updating the
 * views when the user changes is the subclass's job in setNextUser.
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
import com.cylebex.lanmei.order.model.OrderAgainUser;
import com.cylebex.lanmei.widgets.AgeSexView;

public abstract class VdbOrderNextItemUserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout orderBtns;

  /**
   * A Fresco SimpleDraweeView, so its image is set through the image adapter in the subclass.
   */
  @NonNull
  public final SimpleDraweeView orderDetailAvatar;

  @NonNull
  public final TextView orderDetailChat;

  @NonNull
  public final TextView orderDetailPhone;

  @NonNull
  public final RelativeLayout orderNameSex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Written by the subclass setter and read by getNextUser. It is null until set.
   */
  @Bindable
  protected OrderAgainUser mNextUser;

  protected VdbOrderNextItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout orderBtns, SimpleDraweeView orderDetailAvatar, TextView orderDetailChat,
      TextView orderDetailPhone, RelativeLayout orderNameSex, TextView tvName,
      AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBtns = orderBtns;
    this.orderDetailAvatar = orderDetailAvatar;
    this.orderDetailChat = orderDetailChat;
    this.orderDetailPhone = orderDetailPhone;
    this.orderNameSex = orderNameSex;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  /**
   * The implementation must mark the value dirty and request a rebind for the views to change.
   */
  public abstract void setNextUser(@Nullable OrderAgainUser nextUser);

  @Nullable
  public OrderAgainUser getNextUser() {
    return mNextUser;
  }

  @NonNull
  public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<VdbOrderNextItemUserBinding>inflateInternal(inflater, R.layout.vdb_order_next_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderNextItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<VdbOrderNextItemUserBinding>inflateInternal(inflater, R.layout.vdb_order_next_item_user, null, false, component);
  }

  @NonNull
  public static VdbOrderNextItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderNextItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing or new binding for a view inflated from vdb_order_next_item_user, cast
    // to this type.
    return (VdbOrderNextItemUserBinding)bind(component, view, R.layout.vdb_order_next_item_user);
  }
}
