/*
 * Creates the image photo demo fragment and registers it under the page key "user_face_demo"
 * returned by getPageName.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.userdata.UserImagePhotoDemoFragment;

public class UserFaceDemoSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // The demo fragment takes no arguments, so the incoming uri and params are both left out.
        return UserImagePhotoDemoFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "user_face_demo";
    }
}
