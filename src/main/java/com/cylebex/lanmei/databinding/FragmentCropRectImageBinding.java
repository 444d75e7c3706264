/*
 * Abstract binding for fragment_crop_rect_image. It exposes the cancel and OK buttons and the
 * ClipImageLayout as final fields, and each static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * FragmentCropRectImageBindingImpl finds the three views and passes them to the protected
 * constructor.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.crop.ClipImageLayout;

/**
 * Views and variables of fragment_crop_rect_image.
 */
public abstract class FragmentCropRectImageBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ClipImageLayout photoClip;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0. The three
     * views are stored once and are annotated non-null, so callers read them without checks.
     */
    protected FragmentCropRectImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCancel
            , Button btnOk
            , ClipImageLayout photoClip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.photoClip = photoClip;
    }

    @NonNull
    public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These helpers take the app's default DataBindingComponent; the deprecated overloads take
        // the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id, attaches it to root only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<FragmentCropRectImageBinding>inflateInternal(inflater, R.layout.fragment_crop_rect_image, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCropRectImageBinding>inflateInternal(inflater, R.layout.fragment_crop_rect_image, null, false, component);
    }

    public static FragmentCropRectImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropRectImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding class to create for view; the result is
        // cast to this type, so view must be the root of fragment_crop_rect_image.
        return (FragmentCropRectImageBinding)bind(component, view, R.layout.fragment_crop_rect_image);
    }
}
