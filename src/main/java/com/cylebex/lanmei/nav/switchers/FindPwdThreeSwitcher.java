/*
 * Maps the "find_pwd_three" page to FindPwdStepThreeFragment, which, unlike step one, is built
 * from the params bundle.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.findpwd.FindPwdStepThreeFragment;

public class FindPwdThreeSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "find_pwd_three";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Anything this step needs must arrive in params, as the uri is not forwarded.
        return FindPwdStepThreeFragment.newInstance(params);
    }
}
