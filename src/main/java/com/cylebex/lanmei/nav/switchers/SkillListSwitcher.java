/*
 * Creates the skill list fragment for the page "skill_list"; generateInstance builds it and
 * getPageName returns the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.skill.SkillListFragment;

public class SkillListSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment is built without arguments, leaving both the uri and params bundle out of
        // its setup.
        return SkillListFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "skill_list";
    }
}
