package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.register.RegisterInvitationCodeFragment;

public class RegisterInvireCodeSwitcher extends FragmentSwitcher {

    public RegisterInvireCodeSwitcher() {
    }

    @Override
    public String getPageName() {
        return "invite_code";
    }

    /**
     * The page name is invite_code, not the class name's spelling; it opens
     * RegisterInvitationCodeFragment with params.
     */
    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return RegisterInvitationCodeFragment.newInstance(params);
    }
}
