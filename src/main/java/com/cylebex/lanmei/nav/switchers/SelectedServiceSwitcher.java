/*
 * Creates the selected-service list fragment for the page "selected_service"; generateInstance
 * builds it and getPageName names it.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.vip.SelectedServiceListFragment;

public class SelectedServiceSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle goes to the fragment factory unchanged, so it is the only channel for
        // page arguments.
        return SelectedServiceListFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "selected_service";
    }
}
