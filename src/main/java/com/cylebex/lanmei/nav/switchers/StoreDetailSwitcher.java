/*
 * Creates the store detail fragment for the page "store_detail", with generateInstance building it
 * and getPageName naming it.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.StoreDetailFragment;

public class StoreDetailSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only params reaches the fragment, so identifying data must be placed in that bundle by
        // the caller.
        return StoreDetailFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "store_detail";
    }
}
