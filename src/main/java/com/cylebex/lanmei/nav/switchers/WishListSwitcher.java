/*
 * Maps the page name "wish_list" to a CollectListFragment made by its no-argument factory. The uri
 * and bundle are not used, and the page name differs from the class name.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.collect.CollectListFragment;

public class WishListSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return CollectListFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "wish_list";
    }
}
