/*
 * Declares the eleven views of the vdb_register_step_four layout as public final fields: avatar
 * photo area, name input with its clear icon, age row, sex radio group with two buttons, and a
 * commit control. Static methods either inflate that layout or bind an existing view, and each
 * returns this type. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which give the layout id to ViewDataBinding's helpers.
 * VdbRegisterStepFourBindingImpl fills the fields through the protected constructor.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;

public abstract class VdbRegisterStepFourBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  /**
   * Typed as TextView, not EditText, so code using the binding only gets the TextView API for the
   * age value.
   */
  @NonNull
  public final TextView etAge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbSexFemale;

  @NonNull
  public final RadioButton rbSexMale;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * A Fresco SimpleDraweeView, so the avatar is shown through Fresco's image pipeline rather than
   * a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final RadioGroup sexRadioGroup;

  /**
   * The order of these parameters is the order in which VdbRegisterStepFourBindingImpl passes its
   * cast bindings[] entries; a mismatch would hand a view to the wrong field or fail the cast.
   */
  protected VdbRegisterStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, TextView etAge, EditText etName, ImageView ivClear, ImageView ivIcon,
      RadioButton rbSexFemale, RadioButton rbSexMale, RelativeLayout rlAge, RelativeLayout rlPhoto,
      SimpleDraweeView sdvAvatar, RadioGroup sexRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etAge = etAge;
    this.etName = etName;
    this.ivClear = ivClear;
    this.ivIcon = ivIcon;
    this.rbSexFemale = rbSexFemale;
    this.rbSexMale = rbSexMale;
    this.rlAge = rlAge;
    this.rlPhoto = rlPhoto;
    this.sdvAvatar = sdvAvatar;
    this.sexRadioGroup = sexRadioGroup;
  }

  @NonNull
  public static VdbRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true the view is also
    // added under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterStepFourBinding>inflateInternal(inflater, R.layout.vdb_register_step_four, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbRegisterStepFourBinding>inflateInternal(inflater, R.layout.vdb_register_step_four, null, false, component);
  }

  @NonNull
  public static VdbRegisterStepFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbRegisterStepFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only when view was inflated from vdb_register_step_four.
    return (VdbRegisterStepFourBinding)bind(component, view, R.layout.vdb_register_step_four);
  }
}
