/*
 * Creates the service agreement fragment under the page key "service_apply", pairing
 * generateInstance with getPageName for routing.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.ServiceAgreementFragment;

/**
 * 附加协议
 */
public class ServiceApplySwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // Nothing from the uri or args is passed, so the agreement page always opens the same way.
        return ServiceAgreementFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "service_apply";
    }
}
