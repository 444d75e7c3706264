/*
 * Creates the servicer pool list fragment for the page "servicer_pool"; generateInstance builds it
 * and getPageName names it.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.vip.ServicerPoolListFragment;

public class ServicerPoolSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle reaches the fragment unchanged and is its only source of page arguments.
        return ServicerPoolListFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "servicer_pool";
    }
}
