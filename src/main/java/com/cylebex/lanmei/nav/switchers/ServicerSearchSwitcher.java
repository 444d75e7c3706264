/*
 * Creates the servicer search fragment for the page "servicer_search", with generateInstance
 * building it and getPageName returning the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.vip.ServicerSearchFragment;

public class ServicerSearchSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only params is handed on; the uri does not take part in building the search page.
        return ServicerSearchFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "servicer_search";
    }
}
