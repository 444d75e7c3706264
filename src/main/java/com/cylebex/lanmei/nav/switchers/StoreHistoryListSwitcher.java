/*
 * Creates the store history list fragment and registers it under the key returned by getPageName,
 * using the caller's params.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.StoreHistoryListFragment;

public class StoreHistoryListSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return StoreHistoryListFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        // The key is "store_history", without the list suffix, so callers must navigate with
        // exactly this string.
        return "store_history";
    }
}
