/*
 * Gives typed access to the views of the lmz_vdb_fragment_user_edit layout, along with static
 * methods that create a binding for it or attach one to an existing view. Callers get an instance
 * through inflate or bind. LmzVdbFragmentUserEditBindingImpl does the layout-specific constructor
 * work and passes each view in by parameter position. The class declares no binding variables, so
 * its fields are plain view references that are set once in the constructor and never reassigned.
 * Each avatar pairs a FrameLayout with a SimpleDraweeView. The personal-label, music, sports and
 * topics rows each combine a RelativeLayout, a StackLabel, a TextView and an ImageView.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.R;
import com.kongzue.stacklabelview.StackLabel;

/**
 * Abstract; callers reach it through inflate or bind, which return the concrete subclass, and then
 * use only the fields declared here.
 */
public abstract class LmzVdbFragmentUserEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatarFace;

  @NonNull
  public final FrameLayout flAvatarSy;

  @NonNull
  public final FrameLayout flAvatarXh;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAvatarDemo;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivLikeMusic;

  @NonNull
  public final ImageView ivLikeSports;

  @NonNull
  public final ImageView ivLikeTopics;

  @NonNull
  public final ImageView ivPersonalLabel;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleAvatar;

  @NonNull
  public final RelativeLayout rlAddQa;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlHometown;

  @NonNull
  public final RelativeLayout rlLikeMusic;

  @NonNull
  public final RelativeLayout rlLikeSports;

  @NonNull
  public final RelativeLayout rlLikeTopics;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlNowLivesIn;

  @NonNull
  public final RelativeLayout rlPersonalLabel;

  @NonNull
  public final RelativeLayout rlSchool;

  @NonNull
  public final RelativeLayout rlSelfRecommendation;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * No binding expression sets these three images, so any code that loads them must go through
   * these fields directly.
   */
  @NonNull
  public final SimpleDraweeView sdvAvatarFace;

  @NonNull
  public final SimpleDraweeView sdvAvatarSy;

  @NonNull
  public final SimpleDraweeView sdvAvatarXh;

  /**
   * Like the other views here, these StackLabel fields are filled only by code holding the
   * binding, because the layout binds no variables.
   */
  @NonNull
  public final StackLabel slLikeMusic;

  @NonNull
  public final StackLabel slLikeSports;

  @NonNull
  public final StackLabel slLikeTopics;

  @NonNull
  public final StackLabel slPersonalLabel;

  @NonNull
  public final TextView tvAddQa;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvLikeMusic;

  @NonNull
  public final TextView tvLikeSports;

  @NonNull
  public final TextView tvLikeTopics;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNowLivesIn;

  @NonNull
  public final TextView tvPersonalLabel;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSelfRecommendation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAvatar;

  @NonNull
  public final TextView tvTitleSy;

  @NonNull
  public final TextView tvTitleXh;

  @NonNull
  public final TextView tvWeight;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0
   * because this layout observes nothing. Many parameters share a type, so if two of them are
   * swapped in the subclass's super call the code still compiles but the fields point at the wrong
   * views.
   */
  protected LmzVdbFragmentUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatarFace, FrameLayout flAvatarSy, FrameLayout flAvatarXh, ImageView ivAdd,
      ImageView ivAvatarDemo, ImageView ivDemo, ImageView ivLikeMusic, ImageView ivLikeSports,
      ImageView ivLikeTopics, ImageView ivPersonalLabel, LinearLayout llQa, LinearLayout llTitle,
      LinearLayout llTitleAvatar, RelativeLayout rlAddQa, RelativeLayout rlBirthday,
      RelativeLayout rlHeight, RelativeLayout rlHometown, RelativeLayout rlLikeMusic,
      RelativeLayout rlLikeSports, RelativeLayout rlLikeTopics, RelativeLayout rlNickname,
      RelativeLayout rlNowLivesIn, RelativeLayout rlPersonalLabel, RelativeLayout rlSchool,
      RelativeLayout rlSelfRecommendation, RelativeLayout rlSignature, RelativeLayout rlWeight,
      SimpleDraweeView sdvAvatarFace, SimpleDraweeView sdvAvatarSy, SimpleDraweeView sdvAvatarXh,
      StackLabel slLikeMusic, StackLabel slLikeSports, StackLabel slLikeTopics,
      StackLabel slPersonalLabel, TextView tvAddQa, TextView tvAnswers, TextView tvBirthday,
      TextView tvHeight, TextView tvHometown, TextView tvLikeMusic, TextView tvLikeSports,
      TextView tvLikeTopics, TextView tvNickname, TextView tvNowLivesIn, TextView tvPersonalLabel,
      TextView tvQuestions, TextView tvSchool, TextView tvSelfRecommendation, TextView tvSignature,
      TextView tvTitle, TextView tvTitleAvatar, TextView tvTitleSy, TextView tvTitleXh,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatarFace = flAvatarFace;
    this.flAvatarSy = flAvatarSy;
    this.flAvatarXh = flAvatarXh;
    this.ivAdd = ivAdd;
    this.ivAvatarDemo = ivAvatarDemo;
    this.ivDemo = ivDemo;
    this.ivLikeMusic = ivLikeMusic;
    this.ivLikeSports = ivLikeSports;
    this.ivLikeTopics = ivLikeTopics;
    this.ivPersonalLabel = ivPersonalLabel;
    this.llQa = llQa;
    this.llTitle = llTitle;
    this.llTitleAvatar = llTitleAvatar;
    this.rlAddQa = rlAddQa;
    this.rlBirthday = rlBirthday;
    this.rlHeight = rlHeight;
    this.rlHometown = rlHometown;
    this.rlLikeMusic = rlLikeMusic;
    this.rlLikeSports = rlLikeSports;
    this.rlLikeTopics = rlLikeTopics;
    this.rlNickname = rlNickname;
    this.rlNowLivesIn = rlNowLivesIn;
    this.rlPersonalLabel = rlPersonalLabel;
    this.rlSchool = rlSchool;
    this.rlSelfRecommendation = rlSelfRecommendation;
    this.rlSignature = rlSignature;
    this.rlWeight = rlWeight;
    this.sdvAvatarFace = sdvAvatarFace;
    this.sdvAvatarSy = sdvAvatarSy;
    this.sdvAvatarXh = sdvAvatarXh;
    this.slLikeMusic = slLikeMusic;
    this.slLikeSports = slLikeSports;
    this.slLikeTopics = slLikeTopics;
    this.slPersonalLabel = slPersonalLabel;
    this.tvAddQa = tvAddQa;
    this.tvAnswers = tvAnswers;
    this.tvBirthday = tvBirthday;
    this.tvHeight = tvHeight;
    this.tvHometown = tvHometown;
    this.tvLikeMusic = tvLikeMusic;
    this.tvLikeSports = tvLikeSports;
    this.tvLikeTopics = tvLikeTopics;
    this.tvNickname = tvNickname;
    this.tvNowLivesIn = tvNowLivesIn;
    this.tvPersonalLabel = tvPersonalLabel;
    this.tvQuestions = tvQuestions;
    this.tvSchool = tvSchool;
    this.tvSelfRecommendation = tvSelfRecommendation;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvTitleAvatar = tvTitleAvatar;
    this.tvTitleSy = tvTitleSy;
    this.tvTitleXh = tvTitleXh;
    this.tvWeight = tvWeight;
  }

  /**
   * Inflates with DataBindingUtil's default component. With attachToRoot false, root only supplies
   * layout params; with true, the new view is added to root at once.
   */
  @NonNull
  public static LmzVdbFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.lmz_vdb_fragment_user_edit through the given component and
   * returns the binding created for that layout.
   */
  @Deprecated
  @NonNull
  public static LmzVdbFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmzVdbFragmentUserEditBinding>inflateInternal(inflater, R.layout.lmz_vdb_fragment_user_edit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_* attributes on the root ScrollView are ignored, and the view
   * gets default params when it is later added to a container.
   */
  @NonNull
  public static LmzVdbFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmzVdbFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmzVdbFragmentUserEditBinding>inflateInternal(inflater, R.layout.lmz_vdb_fragment_user_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again; the view passed
   * in is expected to be that layout's root.
   */
  public static LmzVdbFragmentUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmzVdbFragmentUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout's id and casts the result
    // down to this type.
    return (LmzVdbFragmentUserEditBinding)bind(component, view, R.layout.lmz_vdb_fragment_user_edit);
  }
}
