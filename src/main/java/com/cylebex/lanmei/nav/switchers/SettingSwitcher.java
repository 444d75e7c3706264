/*
 * Creates the settings list fragment for the page "setting"; generateInstance builds it and
 * getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.me.setting.SettingListFragment;

public class SettingSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // No arguments are passed, so the settings page opens identically whatever uri or params
        // arrive.
        return SettingListFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "setting";
    }
}
