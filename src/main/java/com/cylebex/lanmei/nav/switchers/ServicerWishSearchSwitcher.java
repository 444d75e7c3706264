/*
 * Creates the wish-search fragment and registers it under the key returned by getPageName,
 * building it from the caller's params.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.ServiceSearchWishFragment;

public class ServicerWishSearchSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return ServiceSearchWishFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        // The key is "wish_search", shorter than the class name suggests, so callers must use
        // exactly this string.
        return "wish_search";
    }
}
