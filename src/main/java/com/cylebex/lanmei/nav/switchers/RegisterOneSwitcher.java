/*
 * Creates the first registration step fragment for the page "register_one"; generateInstance
 * builds it and getPageName returns the lookup key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.register.RegisterStepOneFragment;

public class RegisterOneSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Neither uri nor params reach the fragment, so this step always opens with no arguments.
        return RegisterStepOneFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "register_one";
    }
}
