/*
 * Declares the views of the vdb_register_input_pwd layout as public final fields and offers static
 * entry points that either inflate that layout or bind an already inflated view, all returning
 * this binding type. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those hand the layout id to ViewDataBinding's inflate and bind
 * helpers. VdbRegisterInputPwdBindingImpl supplies the actual view references through the
 * protected constructor.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.widget.PwdEditText;

public abstract class VdbRegisterInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final PwdEditText pwdEditText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers pass each view already cast to its type; _localFieldCount is how many observable
   * fields the subclass watches, and VdbRegisterInputPwdBindingImpl passes 0.
   */
  protected VdbRegisterInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, ImageView ivIcon, PwdEditText pwdEditText, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ivIcon = ivIcon;
    this.pwdEditText = pwdEditText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added under root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterInputPwdBinding>inflateInternal(inflater, R.layout.vdb_register_input_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterInputPwdBinding>inflateInternal(inflater, R.layout.vdb_register_input_pwd, null, false, component);
  }

  @NonNull
  public static VdbRegisterInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbRegisterInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from vdb_register_input_pwd, since that layout id is
    // what bind is asked for.
    return (VdbRegisterInputPwdBinding)bind(component, view, R.layout.vdb_register_input_pwd);
  }
}
