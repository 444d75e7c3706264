/*
 * Maps the "register_four" page to RegisterStepFourFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.register.RegisterStepFourFragment;

public class RegisterFourSwitcher extends FragmentSwitcher {

    public RegisterFourSwitcher() {
    }

    @Override
    public String getPageName() {
        return "register_four";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // This step is built from params, so the caller must put anything it needs in that bundle;
        // the uri is not forwarded.
        return RegisterStepFourFragment.newInstance(params);
    }
}
