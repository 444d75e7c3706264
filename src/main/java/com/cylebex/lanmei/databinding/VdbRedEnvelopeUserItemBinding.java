/*
 * Declares the seven views of a user item row built from the vdb_red_envelope_user_item layout,
 * plus a slot for the ServerUserCellModel it shows. The views are a lock frame, check mark,
 * avatar, servicer layout, height and weight text, nickname text and an age and sex view. Static
 * inflate and bind helpers create an instance. setCellModel is left to a subclass, and
 * getCellModel returns whatever was stored.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.ServerUserCellModel;

public abstract class VdbRedEnvelopeUserItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flLock;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final com.cylebex.lanmei.widgets.HeadView sdvAvatar;
    @NonNull
    public final android.widget.RelativeLayout servicerLayout;
    @NonNull
    public final android.widget.TextView tvHeightWeight;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final com.cylebex.lanmei.widgets.AgeSexView tvSexAge;
    /**
     * Stays null until setCellModel runs; it is the value getCellModel returns.
     */
    @Bindable
    protected ServerUserCellModel mCellModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch.
     * The views are final and assigned only here.
     */
    protected VdbRedEnvelopeUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flLock, android.widget.ImageView ivCheck, com.cylebex.lanmei.widgets.HeadView sdvAvatar, android.widget.RelativeLayout servicerLayout, android.widget.TextView tvHeightWeight, android.widget.TextView tvNickname, com.cylebex.lanmei.widgets.AgeSexView tvSexAge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLock = flLock;
        this.ivCheck = ivCheck;
        this.sdvAvatar = sdvAvatar;
        this.servicerLayout = servicerLayout;
        this.tvHeightWeight = tvHeightWeight;
        this.tvNickname = tvNickname;
        this.tvSexAge = tvSexAge;
    }
    public abstract void setCellModel(@Nullable ServerUserCellModel cellModel);
    @Nullable
    public ServerUserCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the overload that takes a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view to a container.
        return ViewDataBinding.<VdbRedEnvelopeUserItemBinding>inflateInternal(inflater, R.layout.vdb_red_envelope_user_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller attaches the returned root view
        // itself.
        return ViewDataBinding.<VdbRedEnvelopeUserItemBinding>inflateInternal(inflater, R.layout.vdb_red_envelope_user_item, null, false, component);
    }
    public static VdbRedEnvelopeUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbRedEnvelopeUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class result is cast, so the view must be the root of the
        // vdb_red_envelope_user_item layout.
        return (VdbRedEnvelopeUserItemBinding)bind(component, view, R.layout.vdb_red_envelope_user_item);
    }
}
