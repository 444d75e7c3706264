/*
 * Declares the views of the vdb_register_invite_code layout as public final fields and gives
 * static methods to inflate that layout or bind an existing view, each returning this binding
 * type. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind. The
 * field values come from VdbRegisterInviteCodeBindingImpl through the protected constructor.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

public abstract class VdbRegisterInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etCode;

  /**
   * In VdbRegisterInviteCodeBindingImpl this is slot 0, the layout's root, so it is exposed here
   * as a public field rather than kept privately.
   */
  @NonNull
  public final LinearLayout flLogin;

  @NonNull
  public final TextView getCodeDes;

  @NonNull
  public final ImageView ivClear;

  /**
   * The five views arrive already cast; _localFieldCount is the number of observed fields, 0 in
   * VdbRegisterInviteCodeBindingImpl.
   */
  protected VdbRegisterInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etCode, LinearLayout flLogin, TextView getCodeDes,
      ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etCode = etCode;
    this.flLogin = flLogin;
    this.getCodeDes = getCodeDes;
    this.ivClear = ivClear;
  }

  @NonNull
  public static VdbRegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is only used to build layout parameters and the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterInviteCodeBinding>inflateInternal(inflater, R.layout.vdb_register_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterInviteCodeBinding>inflateInternal(inflater, R.layout.vdb_register_invite_code, null, false, component);
  }

  @NonNull
  public static VdbRegisterInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbRegisterInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which matches only when the view was inflated from
    // vdb_register_invite_code.
    return (VdbRegisterInviteCodeBinding)bind(component, view, R.layout.vdb_register_invite_code);
  }
}
