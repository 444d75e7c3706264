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
 * Views and variables of vdb_dating_addr_chip.
 */
public abstract class VdbDatingAddrChipBinding extends ViewDataBinding {

    protected VdbDatingAddrChipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbDatingAddrChipBinding>inflateInternal(inflater, R.layout.vdb_dating_addr_chip, root, attachToRoot, component);
    }
    @NonNull
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VdbDatingAddrChipBinding>inflateInternal(inflater, R.layout.vdb_dating_addr_chip, null, false, component);
    }

    public static VdbDatingAddrChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbDatingAddrChipBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbDatingAddrChipBinding)bind(component, view, R.layout.vdb_dating_addr_chip);
    }
}
