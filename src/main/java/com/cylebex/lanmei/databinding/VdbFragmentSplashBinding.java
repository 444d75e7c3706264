/*
 * Holds typed references to eight views of vdb_fragment_splash: two buttons, two image views,
 * three text views and a VideoPlayerView. A concrete subclass finds the views and passes them to
 * the protected constructor, which stores each in a final field once. The static inflate overloads
 * inflate the layout resource through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.video.VideoPlayerView;

/**
 * Views and variables of vdb_fragment_splash.
 */
public abstract class VdbFragmentSplashBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final VideoPlayerView videoPlayerView;

    /**
     * Parameters follow field-name order, and the subclass must pass its views in that same order.
     * btnLogin and btnRegister share a type, as do the two ImageViews and the three TextViews, so
     * a swap would compile but cross the fields.
     */
    protected VdbFragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLogin
            , Button btnRegister
            , ImageView ivBg
            , ImageView ivCheck
            , TextView tvPrivacyAgreement
            , TextView tvRead
            , TextView tvServiceAgreement
            , VideoPlayerView videoPlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.ivBg = ivBg;
        this.ivCheck = ivCheck;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvRead = tvRead;
        this.tvServiceAgreement = tvServiceAgreement;
        this.videoPlayerView = videoPlayerView;
    }

    @NonNull
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is non-null, its layout params are
        // applied to the inflated view even if attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbFragmentSplashBinding>inflateInternal(inflater, R.layout.vdb_fragment_splash, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is detached and carries no parent layout params.
        return ViewDataBinding.<VdbFragmentSplashBinding>inflateInternal(inflater, R.layout.vdb_fragment_splash, null, false, component);
    }

    public static VdbFragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding returned by the library's bind to this type.
        return (VdbFragmentSplashBinding)bind(component, view, R.layout.vdb_fragment_splash);
    }
}
