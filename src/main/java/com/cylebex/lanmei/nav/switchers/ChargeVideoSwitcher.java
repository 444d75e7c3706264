/*
 * Binds the page name "select_charge_video" to a fresh ChargeVideoFragment, handing the navigation
 * params bundle straight to its factory.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.ChargeVideoFragment;

public class ChargeVideoSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "select_charge_video";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Only params reaches the fragment; the uri argument is not read.
        return ChargeVideoFragment.newInstance(params);
    }
}
