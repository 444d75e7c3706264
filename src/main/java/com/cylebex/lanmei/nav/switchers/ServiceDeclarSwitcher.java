/*
 * Creates the DeclarFragment for the page key returned by getPageName, with generateInstance
 * building the fragment from caller arguments.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.DeclarFragment;

/**
 * 资格证
 */
public class ServiceDeclarSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        return DeclarFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        // The key is the short string "declar", which callers must match exactly when navigating
        // here.
        return "declar";
    }
}
