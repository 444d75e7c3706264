/*
 * Maps the "register_guide" page to UseGuideFragment, so the route name differs from the class
 * name.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.guide.UseGuideFragment;

public class RegisterGuideSwitcher extends FragmentSwitcher {

    public RegisterGuideSwitcher() {
    }

    @Override
    public String getPageName() {
        return "register_guide";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Only the params bundle is handed on.
        return UseGuideFragment.newInstance(params);
    }
}
