/*
 * Declares the typed handle for the received store chat row. It exposes the avatar HeadView, the
 * llChatContent container, the sdvContent image and three TextViews: lbsShopName, shareShopAddr
 * and storeShopPrice. It also holds the bound ChatMessageCellModel. Every inflate and bind
 * overload resolves to R.layout.vdb_received_message_store through ViewDataBinding. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 * VdbReceivedMessageStoreBindingImpl assigns the views and binds only the avatar from the model.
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

public abstract class VdbReceivedMessageStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView lbsShopName;

  @NonNull
  public final RelativeLayout llChatContent;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvContent;

  @NonNull
  public final TextView shareShopAddr;

  @NonNull
  public final TextView storeShopPrice;

  /**
   * Written by the subclass's setCellModel and read by its executeBindings. getCellModel returns
   * it as is, possibly null.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The views arrive in field order, which is not their slot order in the bindings array.
   * VdbReceivedMessageStoreBindingImpl maps slots to this order before calling here.
   */
  protected VdbReceivedMessageStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lbsShopName, RelativeLayout llChatContent, HeadView sdvAvatar,
      SimpleDraweeView sdvContent, TextView shareShopAddr, TextView storeShopPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbsShopName = lbsShopName;
    this.llChatContent = llChatContent;
    this.sdvAvatar = sdvAvatar;
    this.sdvContent = sdvContent;
    this.shareShopAddr = shareShopAddr;
    this.storeShopPrice = storeShopPrice;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind. Null is accepted and
   * leads to default avatar values.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its concrete binding, cast to this type. root is used for
    // layout params, and for attaching when attachToRoot is true.
    return ViewDataBinding.<VdbReceivedMessageStoreBinding>inflateInternal(inflater, R.layout.vdb_received_message_store, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<VdbReceivedMessageStoreBinding>inflateInternal(inflater, R.layout.vdb_received_message_store, null, false, component);
  }

  public static VdbReceivedMessageStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast depends on the
    // view coming from vdb_received_message_store.
    return (VdbReceivedMessageStoreBinding)bind(component, view, R.layout.vdb_received_message_store);
  }
}
