/*
 * Creates the personal homepage fragment for the page key "service_space", pairing the fragment
 * factory with getPageName.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.home.PersonalHomepageFragment;

/**
 * 我的代练空间
 */

public class ServiceSpaceSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // Only args is passed to the factory, so values carried only in the uri are not delivered
        // to the homepage.
        return PersonalHomepageFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "service_space";
    }
}
