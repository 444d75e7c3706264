/*
 * Declares the single TextView and the bindable ProfessionalCellModel of the vdb_professional_item
 * layout and the static factories that inflate or bind it. The view is fixed at construction,
 * while the model changes through the abstract setCellModel and is read by getCellModel.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;

/**
 * Views and variables of vdb_professional_item.
 */
public abstract class VdbProfessionalItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPublish;

    /**
     * The model last passed to setCellModel; null until then.
     */
    @Bindable
    protected ProfessionalCellModel mCellModel;

    /**
     * Stores the one view; the subclass finds it and passes it in.
     */
    protected VdbProfessionalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvPublish
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPublish = tvPublish;
    }

    /**
     * Abstract; storing the value and any change notification are left to the subclass.
     */
    public abstract void setCellModel(@Nullable ProfessionalCellModel cellModel);

    @Nullable
    public ProfessionalCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates vdb_professional_item into the optional parent, adding it there only when
        // attachToRoot is true.
        return ViewDataBinding.<VdbProfessionalItemBinding>inflateInternal(inflater, R.layout.vdb_professional_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<VdbProfessionalItemBinding>inflateInternal(inflater, R.layout.vdb_professional_item, null, false, component);
    }

    public static VdbProfessionalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbProfessionalItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout; the cast assumes the layout id maps to this
        // binding type.
        return (VdbProfessionalItemBinding)bind(component, view, R.layout.vdb_professional_item);
    }
}
