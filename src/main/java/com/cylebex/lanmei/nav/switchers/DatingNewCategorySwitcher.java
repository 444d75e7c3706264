/*
 * Maps the "new_dating_category" page to NewReleaseCategoryListFragment. It sits beside the older
 * "dating_category" page, which opens ReleaseCategoryListFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.NewReleaseCategoryListFragment;

public class DatingNewCategorySwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "new_dating_category";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Only params is forwarded.
        return NewReleaseCategoryListFragment.newInstance(params);
    }
}
