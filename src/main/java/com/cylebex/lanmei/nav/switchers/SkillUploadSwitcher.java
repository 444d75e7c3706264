/*
 * Creates the skill upload fragment for the page "skill_upload", pairing generateInstance with the
 * key from getPageName.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.skill.SkillUploadFragment;

public class SkillUploadSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only params is forwarded; the upload fragment sees nothing carried only in the uri.
        return SkillUploadFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "skill_upload";
    }
}
