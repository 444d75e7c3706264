/*
 * Maps the page name "wait_grab" to a WaitGrabFragment made by its no-argument factory. Neither
 * the uri nor the bundle reaches the fragment, so extras put in the bundle are dropped.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.WaitGrabFragment;

public class WaitGrabSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return WaitGrabFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "wait_grab";
    }
}
