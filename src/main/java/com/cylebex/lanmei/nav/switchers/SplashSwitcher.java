/*
 * Creates the splash fragment for the page "splash"; generateInstance builds it and getPageName
 * supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.splash.SplashFragment;

public class SplashSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // The splash fragment takes no arguments, so the uri and params bundle are both left out.
        return SplashFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "splash";
    }
}
