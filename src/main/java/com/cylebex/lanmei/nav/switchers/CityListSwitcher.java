/*
 * Resolves the "city_list" page to a CityPickerFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.citypicker.CityPickerFragment;

public class CityListSwitcher extends FragmentSwitcher {

    public CityListSwitcher() {
    }

    @Override
    public String getPageName() {
        return "city_list";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The picker factory takes no arguments, so neither uri nor params shapes the fragment
        // this switcher builds.
        return CityPickerFragment.newInstance();
    }
}
