/*
 * Declares the two views of speedy_qiang_tui that callers use, set once by the subclass
 * constructor. The static inflate and bind factories fill in the default component from
 * DataBindingUtil when none is given. They then defer to the library's inflateInternal or bind
 * with R.layout.speedy_qiang_tui, which returns the concrete binding.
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

/**
 * Views and variables of speedy_qiang_tui.
 */
public abstract class SpeedyQiangTuiBinding extends ViewDataBinding {

    /**
     * Final and assigned in the constructor, so it is ready to read as soon as inflate or bind
     * returns.
     */
    @NonNull
    public final TextView grabCityBtn;

    @NonNull
    public final LinearLayout grabOrderSetLayout;

    /**
     * _localFieldCount is how many observables the subclass may watch; SpeedyQiangTuiBindingImpl
     * passes 0.
     */
    protected SpeedyQiangTuiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView grabCityBtn
            , LinearLayout grabOrderSetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabCityBtn = grabCityBtn;
        this.grabOrderSetLayout = grabOrderSetLayout;
    }

    @NonNull
    public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // view itself.
        return ViewDataBinding.<SpeedyQiangTuiBinding>inflateInternal(inflater, R.layout.speedy_qiang_tui, root, attachToRoot, component);
    }
    @NonNull
    public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the returned root is standalone until the caller places it.
        return ViewDataBinding.<SpeedyQiangTuiBinding>inflateInternal(inflater, R.layout.speedy_qiang_tui, null, false, component);
    }

    public static SpeedyQiangTuiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeedyQiangTuiBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic binding the library returns for this layout id.
        return (SpeedyQiangTuiBinding)bind(component, view, R.layout.speedy_qiang_tui);
    }
}
