package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.status.DiscoverFragment;

/**
 * The discover feed page, a tab of the main page when the bottom menu names "discover".
 */
public class DiscoverSwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return DiscoverFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "discover";
    }
}
