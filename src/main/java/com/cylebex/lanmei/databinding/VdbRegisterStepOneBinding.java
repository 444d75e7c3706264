/*
 * Declares the four views of the vdb_register_step_one layout as public final fields (a commit
 * control, a LinearLayout, an icon and the phone-number TelEditText) and offers static methods to
 * inflate that layout or bind an existing view as this type. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated overloads, which pass the layout
 * id to ViewDataBinding's inflateInternal or bind. A subclass supplies the views through the
 * protected constructor.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.widget.TelEditText;

public abstract class VdbRegisterStepOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final LinearLayout flLogin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TelEditText telEditText;

  /**
   * Views arrive already cast in this parameter order; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected VdbRegisterStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, LinearLayout flLogin, ImageView ivIcon, TelEditText telEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.flLogin = flLogin;
    this.ivIcon = ivIcon;
    this.telEditText = telEditText;
  }

  @NonNull
  public static VdbRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added under root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterStepOneBinding>inflateInternal(inflater, R.layout.vdb_register_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterStepOneBinding>inflateInternal(inflater, R.layout.vdb_register_step_one, null, false, component);
  }

  @NonNull
  public static VdbRegisterStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbRegisterStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only when view was inflated from vdb_register_step_one.
    return (VdbRegisterStepOneBinding)bind(component, view, R.layout.vdb_register_step_one);
  }
}
