/*
 * Maps the "login" page to PwdLoginFragment, so opening "login" always yields that fragment, built
 * from params.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.login.PwdLoginFragment;

public class LoginSwitcher extends FragmentSwitcher {

    public LoginSwitcher() {
    }

    @Override
    public String getPageName() {
        return "login";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The uri is not forwarded.
        return PwdLoginFragment.newInstance(params);
    }
}
