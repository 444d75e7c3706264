package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_speedy_txt_chip.
 */
public abstract class VdbSpeedyTxtChipBinding extends ViewDataBinding {

    protected VdbSpeedyTxtChipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbSpeedyTxtChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_txt_chip, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbSpeedyTxtChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_txt_chip, null, false, component);
    }

    public static VdbSpeedyTxtChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbSpeedyTxtChipBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbSpeedyTxtChipBinding)bind(component, view, R.layout.vdb_speedy_txt_chip);
    }
}
