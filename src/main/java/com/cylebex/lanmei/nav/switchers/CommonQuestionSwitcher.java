/*
 * Maps the "common_question" page to a new CommonQuestionFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.CommonQuestionFragment;

public class CommonQuestionSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "common_question";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment reads its setup from params alone; anything sent only in the uri is lost
        // here.
        return CommonQuestionFragment.newInstance(params);
    }
}
