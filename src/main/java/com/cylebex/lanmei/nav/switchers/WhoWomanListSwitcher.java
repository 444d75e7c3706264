package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.common.ObjectFragmentProvider;

/**
 * "Who can't see" list of the publish page (WomanListFragment), registered under
 * "publish_dating_woman_list".
 */
public class WhoWomanListSwitcher extends FragmentSwitcher {

    /**
     * The uri is ignored; the provider reads "feedId" and "checkUsers" from params (may be null).
     */
    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return ObjectFragmentProvider.INSTANCE.getWomanListFragment(params);
    }

    @Override
    public String getPageName() {
        return "publish_dating_woman_list";
    }
}
