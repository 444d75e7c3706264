/*
 * Gives typed access to the two RecyclerViews of the vdb_fragment_cate_new layout and the static
 * ways to obtain a binding for it. The inflate overloads inflate the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass calls the protected constructor with
 * the views it has located, so both fields are set once and never change.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylebex.lanmei.R;

/**
 * Views and variables of vdb_fragment_cate_new.
 */
public abstract class VdbFragmentCateNewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewTab;

    /**
     * Subclasses must pass recyclerView first and recyclerViewTab second; both have the same type,
     * so swapping them compiles but crosses the two fields.
     */
    protected VdbFragmentCateNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , RecyclerView recyclerViewTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewTab = recyclerViewTab;
    }

    @NonNull
    public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentCateNewBinding>inflateInternal(inflater, R.layout.vdb_fragment_cate_new, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must attach it.
        return ViewDataBinding.<VdbFragmentCateNewBinding>inflateInternal(inflater, R.layout.vdb_fragment_cate_new, null, false, component);
    }

    public static VdbFragmentCateNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentCateNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentCateNewBinding)bind(component, view, R.layout.vdb_fragment_cate_new);
    }
}
