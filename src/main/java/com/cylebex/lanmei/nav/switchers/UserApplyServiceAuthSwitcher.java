/*
 * Creates the service authentication application fragment for the page "user_apply_service_auth",
 * pairing generateInstance with getPageName for routing.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.apply.auth.ApplyServiceAuthFragment;

public class UserApplyServiceAuthSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {

        // The params bundle is handed over unchanged, so every argument this page uses must
        // already be in it.
        return ApplyServiceAuthFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "user_apply_service_auth";
    }
}
