/*
 * Creates the match-test fragment for the router page "register_match_test"; generateInstance
 * builds the fragment and getPageName supplies the key it is registered under.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.guide.MatchTestFragment;

public class RegisterMatchTestSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only the params bundle is passed on, so any page arguments must travel in it rather than
        // in the uri.
        return MatchTestFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "register_match_test";
    }
}
