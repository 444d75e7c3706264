/*
 * Holds typed references to six views of the service_fragment layout: a Toolbar, back and right
 * ImageViews, a title TextView, a loading indicator and a VerticalViewPager. The class declares no
 * binding variables, so it only exposes these final view fields. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.widgets.VerticalViewPager;

public abstract class ServiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final Toolbar toolbarTwo;

  @NonNull
  public final VerticalViewPager verticalViewpager;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table; the views arrive in
   * parameter order and are stored unchanged.
   */
  protected ServiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionbarBack, ImageView actionbarRight, TextView actionbarTitle,
      View loadingIndicator, Toolbar toolbarTwo, VerticalViewPager verticalViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBack = actionbarBack;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.loadingIndicator = loadingIndicator;
    this.toolbarTwo = toolbarTwo;
    this.verticalViewpager = verticalViewpager;
  }

  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true, the view is added to root at
    // once; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceFragmentBinding>inflateInternal(inflater, R.layout.service_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_* attributes on the layout's root are ignored, and the view
    // gets default params when it is later added to a container.
    return ViewDataBinding.<ServiceFragmentBinding>inflateInternal(inflater, R.layout.service_fragment, null, false, component);
  }

  public static ServiceFragmentBinding bind(@NonNull View view) {
    // Use this for a view already inflated from service_fragment, such as a fragment's root, to
    // get a binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceFragmentBinding)bind(component, view, R.layout.service_fragment);
  }
}
