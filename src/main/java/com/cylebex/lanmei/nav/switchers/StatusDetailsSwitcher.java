/*
 * Creates the status detail fragment and registers it under the key from getPageName, built from
 * the caller's args.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.status.detail.StatusDetailFragment;

public class StatusDetailsSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        return StatusDetailFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        // The key is "status_detail", singular, so callers must not use the plural form from the
        // class name.
        return "status_detail";
    }
}
