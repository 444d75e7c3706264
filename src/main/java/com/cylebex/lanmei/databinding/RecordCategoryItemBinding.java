/*
 * Exposes the two TextViews of the record_category_item layout and holds the CategoryInfo they
 * display. RecordCategoryItemBindingImpl implements setModel: it stores the model in mModel and
 * schedules a rebind that copies the model's fields into the two views. getModel reads that stored
 * value back. The static inflate and bind methods create instances, either by inflating the layout
 * or by wrapping an existing root view.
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
import com.cylebex.lanmei.common.model.CategoryInfo;

public abstract class RecordCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShopName;

    @Bindable
    protected CategoryInfo mModel;

    protected RecordCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvName, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvShopName = tvShopName;
    }

    /**
     * Abstract so the subclass can mark the model dirty and request a rebind as it stores it; a
     * null model clears both texts on the next bind.
     */
    public abstract void setModel(@Nullable CategoryInfo model);

    @Nullable
    public CategoryInfo getModel() {
        // Returns the reference last passed to setModel, or null before any call.
        return mModel;
    }

    @NonNull
    public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which fits inflating an item inside its
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordCategoryItemBinding>inflateInternal(inflater, R.layout.record_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RecordCategoryItemBinding>inflateInternal(inflater, R.layout.record_category_item, null, false, component);
    }

    public static RecordCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecordCategoryItemBinding)bind(component, view, R.layout.record_category_item);
    }
}
