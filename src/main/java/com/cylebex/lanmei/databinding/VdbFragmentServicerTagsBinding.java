/*
 * Supplies the inflate and bind entry points for vdb_fragment_servicer_tags. The layout exposes no
 * views or variables, so the binding carries only its root. The inflate overloads inflate the
 * layout resource through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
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
 * Views and variables of vdb_fragment_servicer_tags.
 */
public abstract class VdbFragmentServicerTagsBinding extends ViewDataBinding {

    /**
     * Takes no view parameters; a subclass only forwards the component, the root and the local
     * field count.
     */
    protected VdbFragmentServicerTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentServicerTagsBinding>inflateInternal(inflater, R.layout.vdb_fragment_servicer_tags, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the caller must attach the returned root
        // itself.
        return ViewDataBinding.<VdbFragmentServicerTagsBinding>inflateInternal(inflater, R.layout.vdb_fragment_servicer_tags, null, false, component);
    }

    public static VdbFragmentServicerTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentServicerTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding returned by the library's bind to this type.
        return (VdbFragmentServicerTagsBinding)bind(component, view, R.layout.vdb_fragment_servicer_tags);
    }
}
