package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.harem.SlideCardLikeFragment;

/**
 * The swipe cards (first version), a tab of the main page under "harem".
 */
public class SlideCardSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "harem";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return SlideCardLikeFragment.newInstance();
    }
}
