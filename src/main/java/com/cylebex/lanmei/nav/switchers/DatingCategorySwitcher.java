/*
 * Maps the "dating_category" page to ReleaseCategoryListFragment, forwarding the params bundle;
 * the newer list sits under "new_dating_category".
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.ReleaseCategoryListFragment;

public class DatingCategorySwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "dating_category";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The uri is ignored.
        return ReleaseCategoryListFragment.newInstance(params);
    }
}
