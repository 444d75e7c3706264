/*
 * Maps the "find_pwd_one" page to FindPwdStepOneFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.findpwd.FindPwdStepOneFragment;

public class FindPwdOneSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "find_pwd_one";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The first step's factory takes nothing, so params sent to this page are dropped; step
        // three, by contrast, receives them.
        return FindPwdStepOneFragment.newInstance();
    }
}
