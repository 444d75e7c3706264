/*
 * Creates the user server level fragment for the page "user_server_level"; generateInstance builds
 * it and getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.UserServerLevelFragment;

public class UserServerLevelSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only params is handed to the factory; anything carried solely in the uri does not reach
        // this page.
        return UserServerLevelFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "user_server_level";
    }
}
