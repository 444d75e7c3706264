package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.ServiceGrowFragment;

public class ServiceGrowSwitcher extends FragmentSwitcher {

    /**
     * Both the uri and params are forwarded, so the fragment may take its input from either.
     */
    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return ServiceGrowFragment.newInstance(uri, params);
    }

    @Override
    public String getPageName() {
        return "service_grow";
    }
}
