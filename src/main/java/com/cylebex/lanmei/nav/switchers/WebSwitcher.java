/*
 * Maps the page name "web" to a new WebFragment. It is the one switcher here that passes the uri
 * along with the bundle, so the address to load can come from the route.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.web.WebFragment;

public class WebSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return WebFragment.newInstance(uri, bundle);
    }

    @Override
    public String getPageName() {
        return "web";
    }
}
