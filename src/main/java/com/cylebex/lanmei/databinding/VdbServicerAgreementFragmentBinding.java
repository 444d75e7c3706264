/*
 * Abstract binding for the agreement fragment layout. It holds the layout's text, image and frame
 * views, a nested binding for the included banner layout, and the agreement variable. The subclass
 * supplies setAgreement, while getAgreement returns the stored field. The inflate and bind
 * overloads resolve R.layout.vdb_servicer_agreement_fragment, using the default component when
 * none is given.
 */
package com.cylebex.lanmei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbServicerAgreementBannerBinding;
import com.cylebex.lanmei.servicer.model.Agreement;

/**
 * Views and variables of vdb_servicer_agreement_fragment.
 */
public abstract class VdbServicerAgreementFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreementEntertainment;

    @NonNull
    public final TextView agreementEntertainmentDesc;

    @NonNull
    public final TextView agreementProfession;

    @NonNull
    public final TextView agreementProfessionDesc;

    /**
     * This is the included layout's own binding, not a View. The banner view itself is
     * banner.bhfBanner.
     */
    @NonNull
    public final VdbServicerAgreementBannerBinding banner;

    @NonNull
    public final ImageView entertainmentCheckout;

    @NonNull
    public final ImageView entertainmentJiantou;

    @NonNull
    public final FrameLayout entertainmentfl;

    @NonNull
    public final FrameLayout professionfl;

    @Bindable
    protected Agreement mAgreement;

    /**
     * Parameter order must match the order in which the subclass casts its bindings slots.
     */
    protected VdbServicerAgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView agreementEntertainment
            , TextView agreementEntertainmentDesc
            , TextView agreementProfession
            , TextView agreementProfessionDesc
            , VdbServicerAgreementBannerBinding banner
            , ImageView entertainmentCheckout
            , ImageView entertainmentJiantou
            , FrameLayout entertainmentfl
            , FrameLayout professionfl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementEntertainment = agreementEntertainment;
        this.agreementEntertainmentDesc = agreementEntertainmentDesc;
        this.agreementProfession = agreementProfession;
        this.agreementProfessionDesc = agreementProfessionDesc;
        this.banner = banner;
        this.entertainmentCheckout = entertainmentCheckout;
        this.entertainmentJiantou = entertainmentJiantou;
        this.entertainmentfl = entertainmentfl;
        this.professionfl = professionfl;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setAgreement(@Nullable Agreement agreement);

    @Nullable
    public Agreement getAgreement() {
        // Null before any setAgreement call, or after setAgreement is passed null.
        return mAgreement;
    }

    @NonNull
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the inflated view its layout params, and the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<VdbServicerAgreementFragmentBinding>inflateInternal(inflater, R.layout.vdb_servicer_agreement_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.<VdbServicerAgreementFragmentBinding>inflateInternal(inflater, R.layout.vdb_servicer_agreement_fragment, null, false, component);
    }

    public static VdbServicerAgreementFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbServicerAgreementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated vdb_servicer_agreement_fragment for the cast
        // to hold.
        return (VdbServicerAgreementFragmentBinding)bind(component, view, R.layout.vdb_servicer_agreement_fragment);
    }
}
