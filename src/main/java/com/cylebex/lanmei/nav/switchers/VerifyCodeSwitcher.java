/*
 * Maps the page name "verify_code" to a new VerifyCodeFragment and hands the incoming bundle
 * straight to its factory, so the uri plays no part in the result.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.verifyCode.VerifyCodeFragment;

public class VerifyCodeSwitcher extends FragmentSwitcher {

    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VerifyCodeFragment.newInstance(bundle);
    }

    @Override
    public String getPageName() {
        return "verify_code";
    }
}
