/*
 * Declares the views and the single bindable OrderLongerInfo for the vdb_order_longer layout, plus
 * static factories to create or attach the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.vdb_order_longer. Overloads without a component
 * argument pass DataBindingUtil's default component. bind attaches a binding to a view that is
 * already inflated. Storing the variable and scheduling the view updates are left to the
 * subclass's setOrderLongerInfo; this class only holds and returns the value.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.widgets.AgeSexView;

public abstract class VdbOrderLongerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orderFeeTitle;

  /**
   * The avatar view, a Fresco SimpleDraweeView, which is why the subclass loads its image through
   * an image adapter rather than setting it directly.
   */
  @NonNull
  public final SimpleDraweeView orderLongerAvatar;

  @NonNull
  public final RelativeLayout orderLongerFeeLayout;

  @NonNull
  public final TextView orderLongerInterval;

  @NonNull
  public final RelativeLayout orderLongerNameSex;

  @NonNull
  public final RelativeLayout orderLongerTimeLayout;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Written by the subclass setter and read back by getOrderLongerInfo. It is null until a value
   * is set.
   */
  @Bindable
  protected OrderLongerInfo mOrderLongerInfo;

  /**
   * Only subclasses call this, passing views taken from the mapped bindings array in the parameter
   * order shown.
   */
  protected VdbOrderLongerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, View line, View line1, View line2, TextView orderFeeTitle,
      SimpleDraweeView orderLongerAvatar, RelativeLayout orderLongerFeeLayout,
      TextView orderLongerInterval, RelativeLayout orderLongerNameSex,
      RelativeLayout orderLongerTimeLayout, TextView orderTime, TextView tvName,
      AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.orderFeeTitle = orderFeeTitle;
    this.orderLongerAvatar = orderLongerAvatar;
    this.orderLongerFeeLayout = orderLongerFeeLayout;
    this.orderLongerInterval = orderLongerInterval;
    this.orderLongerNameSex = orderLongerNameSex;
    this.orderLongerTimeLayout = orderLongerTimeLayout;
    this.orderTime = orderTime;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind; the getter alone
   * does not update any view.
   */
  public abstract void setOrderLongerInfo(@Nullable OrderLongerInfo orderLongerInfo);

  @Nullable
  public OrderLongerInfo getOrderLongerInfo() {
    return mOrderLongerInfo;
  }

  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any adapters that component provides apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<VdbOrderLongerBinding>inflateInternal(inflater, R.layout.vdb_order_longer, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<VdbOrderLongerBinding>inflateInternal(inflater, R.layout.vdb_order_longer, null, false, component);
  }

  @NonNull
  public static VdbOrderLongerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderLongerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from vdb_order_longer, then
    // casts it to this type.
    return (VdbOrderLongerBinding)bind(component, view, R.layout.vdb_order_longer);
  }
}
