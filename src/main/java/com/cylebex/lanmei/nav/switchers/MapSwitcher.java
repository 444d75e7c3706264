/*
 * Declares the page name "map" under the same FragmentSwitcher contract, distinct from the
 * "map_navigator" page.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;

public class MapSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "map";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return null;
    }
}
