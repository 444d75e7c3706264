/*
 * Maps the "publish_home_dating" page to PublishHomeFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.home.PublishHomeFragment;

public class PublishHomeSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "publish_home_dating";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The home fragment's factory takes no arguments, so params and uri sent to this page have
        // no effect.
        return PublishHomeFragment.newInstance();
    }
}
