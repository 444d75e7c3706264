/*
 * Creates the speed list fragment and registers it under the page key returned by getPageName.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.SpeedListFragment;

public class SpeedySwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return SpeedListFragment.newInstance();
    }

    @Override
    public String getPageName() {
        // The key is "speedy_list", so navigation must use this string rather than one derived
        // from the class.
        return "speedy_list";
    }
}
