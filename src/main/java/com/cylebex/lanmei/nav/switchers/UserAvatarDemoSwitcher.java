/*
 * Creates the avatar demo fragment for the page "user_avatar_demo"; generateInstance builds it and
 * getPageName returns its key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.userdata.UserAvatarDemoFragment;

public class UserAvatarDemoSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment is built without arguments, so whatever uri or params the caller supplies
        // are left out.
        return UserAvatarDemoFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "user_avatar_demo";
    }
}
