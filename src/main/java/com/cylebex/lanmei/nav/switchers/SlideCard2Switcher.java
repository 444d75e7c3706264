package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.harem.my.SlideCard2LikeFragment;

/**
 * The swipe cards with the count left today, a tab of the main page under "meet".
 */
public class SlideCard2Switcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "meet";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return SlideCard2LikeFragment.newInstance();
    }
}
