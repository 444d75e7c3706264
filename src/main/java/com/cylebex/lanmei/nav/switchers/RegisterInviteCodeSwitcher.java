/*
 * Registers the invite-code page with the router. The name "invite_code" resolves to a
 * RegisterInvitationCodeFragment built from the params bundle as given, and the uri argument is
 * not used.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.register.RegisterInvitationCodeFragment;

public class RegisterInviteCodeSwitcher extends FragmentSwitcher {

    public RegisterInviteCodeSwitcher() {
    }

    @Override
    public String getPageName() {
        return "invite_code";
    }

    /**
     * The page name is invite_code; it opens RegisterInvitationCodeFragment with params.
     */
    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return RegisterInvitationCodeFragment.newInstance(params);
    }
}
