/*
 * Maps the "share_app" page to a new ShareAppFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.ShareAppFragment;

public class LmzShareAppSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "share_app";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The params bundle goes straight to the factory; nothing is taken from the uri.
        return ShareAppFragment.newInstance(params);
    }
}
