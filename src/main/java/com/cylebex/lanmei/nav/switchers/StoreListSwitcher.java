/*
 * Creates the store list fragment and registers it under a page key unrelated to its class name.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.StoreListFragment;

public class StoreListSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return StoreListFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        // Navigation must use "where_to_go" to reach this store list; a key derived from the class
        // name will not match.
        return "where_to_go";
    }
}
