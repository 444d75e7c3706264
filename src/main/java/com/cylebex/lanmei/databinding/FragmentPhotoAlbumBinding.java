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
 * Views and variables of fragment_photo_album.
 */
public abstract class FragmentPhotoAlbumBinding extends ViewDataBinding {

    protected FragmentPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_photo_album, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_photo_album, null, false, component);
    }

    public static FragmentPhotoAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhotoAlbumBinding)bind(component, view, R.layout.fragment_photo_album);
    }
}
