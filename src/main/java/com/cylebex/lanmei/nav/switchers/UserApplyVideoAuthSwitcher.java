/*
 * Creates the video authentication application fragment for the page "user_apply_video_auth";
 * generateInstance builds it and getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.apply.auth.ApplyVideoAuthFragment;

public class UserApplyVideoAuthSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {

        // No arguments are passed, unlike the service-auth page, so the uri and params do not
        // affect this screen.
        return ApplyVideoAuthFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "user_apply_video_auth";
    }
}
