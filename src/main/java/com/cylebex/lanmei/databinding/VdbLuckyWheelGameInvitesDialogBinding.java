/*
 * Gives typed access to the eight id-bearing views of the vdb_lucky_wheel_game_invites_dialog
 * layout. These are a Chronometer, a plain View used as a divider, a SimpleDraweeView and five
 * TextViews: title, message, tips, cancel and confirm. Instances come from the inflate overloads,
 * which build the layout from its fixed resource id, or from bind on an existing root. The
 * concrete subclass supplies the views. The class declares no bindable variables, so callers set
 * text, listeners and the chronometer directly on the fields.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;

public abstract class VdbLuckyWheelGameInvitesDialogBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order here decides how the subclass must order its arguments. Swapping two
   * TextViews would compile but attach each one to the wrong field.
   */
  protected VdbLuckyWheelGameInvitesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chronometer, View dividerVertical,
      SimpleDraweeView ivIcon, TextView tvCancel, TextView tvConfirm, TextView tvMessage,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.dividerVertical = dividerVertical;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the root only provides layout parameters. This suits a dialog whose
   * window adds the returned root view itself.
   */
  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbLuckyWheelGameInvitesDialogBinding>inflateInternal(inflater, R.layout.vdb_lucky_wheel_game_invites_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters from a container
   * until it is added somewhere.
   */
  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbLuckyWheelGameInvitesDialogBinding>inflateInternal(inflater, R.layout.vdb_lucky_wheel_game_invites_dialog, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout. The cast assumes the view really carries
   * vdb_lucky_wheel_game_invites_dialog.
   */
  public static VdbLuckyWheelGameInvitesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbLuckyWheelGameInvitesDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VdbLuckyWheelGameInvitesDialogBinding)bind(bindingComponent, view, R.layout.vdb_lucky_wheel_game_invites_dialog);
  }
}
