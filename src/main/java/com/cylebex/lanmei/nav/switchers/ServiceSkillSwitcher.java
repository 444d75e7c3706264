/*
 * Creates the professional skill fragment for the page "service_skill", with generateInstance
 * building it from the caller's args bundle.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.servicespace.professional.ProfessionalSkillFragment;

/**
 * 专业技能
 */
public class ServiceSkillSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The factory is reached through Companion, which is how Java calls a factory declared in
        // a Kotlin companion object.
        return ProfessionalSkillFragment.Companion.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "service_skill";
    }
}
