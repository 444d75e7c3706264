/*
 * Maps the "momo_meet_by_chance" page to MomoTabFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.harem.momo.MomoTabFragment;

public class MomoListSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "momo_meet_by_chance";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The tab fragment's factory takes no arguments, so both uri and params are ignored for
        // this page.
        return MomoTabFragment.newInstance();
    }

}
