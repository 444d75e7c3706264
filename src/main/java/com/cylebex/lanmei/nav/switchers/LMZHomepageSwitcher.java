package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.common.ObjectFragmentProvider;

/**
 * A user's homepage (LMZHomepageFragment), registered under "service_space".
 */
public class LMZHomepageSwitcher extends FragmentSwitcher {

    /**
     * The uri is ignored. The provider reads EXTRA_UID, EXTRA_ORDER_ID, EXTRA_IS_VIDEO_ORDER and
     * EXTRA_FROM_SID and needs a bundle, so a missing one is replaced by an empty bundle.
     */
    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return ObjectFragmentProvider.INSTANCE.getLMZHomepageFragment(params != null ? params : new Bundle());
    }

    @Override
    public String getPageName() {
        return "service_space";
    }
}
