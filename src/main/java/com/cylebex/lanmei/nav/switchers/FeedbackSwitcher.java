/*
 * Maps the "feedback" page to a new FeedbackFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.FeedbackFragment;

public class FeedbackSwitcher extends FragmentSwitcher {

    public FeedbackSwitcher() {
    }

    @Override
    public String getPageName() {
        return "feedback";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Each call builds a fresh fragment from params; the uri is not consulted.
        return FeedbackFragment.newInstance(params);
    }
}
