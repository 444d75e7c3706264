/*
 * Gives typed access to the six id-bearing views of the vdb_like_user_item layout: two ImageViews,
 * a SimpleDraweeView and three TextViews. Callers get an instance from inflate, which builds the
 * layout from its resource id, or from bind, which wraps a view that already holds that layout. In
 * both cases the concrete subclass finds the views and fills the final fields once. The class
 * declares no bindable variables.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;

public abstract class VdbLikeUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDating;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSexAge;

  /**
   * Only stores the references it is handed. The subclass locates the views and passes them in,
   * and since the fields are final they keep those views for the binding's lifetime.
   */
  protected VdbLikeUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivDating, SimpleDraweeView sdvAvatar, TextView tvMessage,
      TextView tvName, TextView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivDating = ivDating;
    this.sdvAvatar = sdvAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every overload yields a binding for the same layout. The
   * component only decides which binding adapters are used.
   */
  @Deprecated
  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbLikeUserItemBinding>inflateInternal(inflater, R.layout.vdb_like_user_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VdbLikeUserItemBinding>inflateInternal(inflater, R.layout.vdb_like_user_item, null, false, bindingComponent);
  }

  /**
   * Meant for a view that already contains this layout, such as a recycled item view. The cast
   * assumes that view was built from vdb_like_user_item.
   */
  public static VdbLikeUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbLikeUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VdbLikeUserItemBinding)bind(bindingComponent, view, R.layout.vdb_like_user_item);
  }
}
