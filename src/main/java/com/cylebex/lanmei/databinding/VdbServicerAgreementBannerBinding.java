/*
 * Abstract binding for the agreement banner layout, holding its banner view. The inflate overloads
 * create R.layout.vdb_servicer_agreement_banner through inflateInternal, and the bind overloads
 * attach to a view that already exists. Both return the concrete class that the data binding
 * library resolves for this layout id, and they use DataBindingUtil's default component when none
 * is passed.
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
import com.cylebex.lanmei.widgets.banner.BannerFrameLayout;

/**
 * Views and variables of vdb_servicer_agreement_banner.
 */
public abstract class VdbServicerAgreementBannerBinding extends ViewDataBinding {

    @NonNull
    public final BannerFrameLayout bhfBanner;

    /**
     * Subclasses pass in views they have already found. _localFieldCount is the number of
     * observable fields the subclass will track.
     */
    protected VdbServicerAgreementBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BannerFrameLayout bhfBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bhfBanner = bhfBanner;
    }

    @NonNull
    public static VdbServicerAgreementBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params for it.
        return ViewDataBinding.<VdbServicerAgreementBannerBinding>inflateInternal(inflater, R.layout.vdb_servicer_agreement_banner, root, attachToRoot, component);
    }
    @NonNull
    public static VdbServicerAgreementBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false mean no layout params are resolved against a parent, and the
        // view is returned detached.
        return ViewDataBinding.<VdbServicerAgreementBannerBinding>inflateInternal(inflater, R.layout.vdb_servicer_agreement_banner, null, false, component);
    }

    public static VdbServicerAgreementBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbServicerAgreementBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id. The view should be the root of an inflated
        // vdb_servicer_agreement_banner.
        return (VdbServicerAgreementBannerBinding)bind(component, view, R.layout.vdb_servicer_agreement_banner);
    }
}
