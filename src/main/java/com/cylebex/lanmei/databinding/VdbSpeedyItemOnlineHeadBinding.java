/*
 * Exposes the views of vdb_speedy_item_online_head as final fields: the header widget, the
 * container for media cards, the name text and the VIP view, all set once from views a subclass
 * finds. The static inflate and bind methods pass this layout's id to ViewDataBinding to get the
 * concrete binding. The overloads without a component use DataBindingUtil's default one.
 * VdbSpeedyItemOnlineBindingImpl builds this binding directly on the root of its ll_head include.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.widgets.HeadView;
import com.cylebex.lanmei.widgets.UserVipView;

/**
 * Views and variables of vdb_speedy_item_online_head.
 */
public abstract class VdbSpeedyItemOnlineHeadBinding extends ViewDataBinding {

    @NonNull
    public final HeadView speedListHeader;

    /**
     * This is a LinearLayout rather than a single widget, so code can add or remove child views in
     * it.
     */
    @NonNull
    public final LinearLayout speedyOnlineMediaCards;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final UserVipView uvvVip;

    /**
     * The views are stored as given; _localFieldCount is passed on as the number of observables
     * the base class watches.
     */
    protected VdbSpeedyItemOnlineHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeadView speedListHeader
            , LinearLayout speedyOnlineMediaCards
            , TextView tvName
            , UserVipView uvvVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedListHeader = speedListHeader;
        this.speedyOnlineMediaCards = speedyOnlineMediaCards;
        this.tvName = tvName;
        this.uvvVip = uvvVip;
    }

    @NonNull
    public static VdbSpeedyItemOnlineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it.
        return ViewDataBinding.<VdbSpeedyItemOnlineHeadBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online_head, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSpeedyItemOnlineHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyItemOnlineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is neither attached nor given layout params from
        // a parent.
        return ViewDataBinding.<VdbSpeedyItemOnlineHeadBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online_head, null, false, component);
    }

    /**
     * For a view already inflated from this layout; nothing is inflated.
     */
    public static VdbSpeedyItemOnlineHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSpeedyItemOnlineHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only for a view that came from vdb_speedy_item_online_head.
        return (VdbSpeedyItemOnlineHeadBinding)bind(component, view, R.layout.vdb_speedy_item_online_head);
    }
}
