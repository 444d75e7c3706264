/*
 * Maps the "register_match_test_complete" page to MatchTestCompleteFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.guide.MatchTestCompleteFragment;

public class RegisterMatchTestCompleteSwitcher extends FragmentSwitcher {

    public RegisterMatchTestCompleteSwitcher() {
    }

    @Override
    public String getPageName() {
        return "register_match_test_complete";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment gets the params bundle as its only input; a value carried solely in the uri
        // is never seen by it.
        return MatchTestCompleteFragment.newInstance(params);
    }
}
