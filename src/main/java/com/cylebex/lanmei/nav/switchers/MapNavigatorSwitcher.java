/*
 * Declares the page name "map_navigator" under the FragmentSwitcher contract, like the other
 * switchers here.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;

public class MapNavigatorSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "map_navigator";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return null;
    }
}
