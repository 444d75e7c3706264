/*
 * Creates the skill edit fragment for the page "service_skill_edit"; generateInstance builds it
 * and getPageName names it.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.servicespace.ServiceSkillEditFragment;

public class ServiceSkillEditSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // Only the args bundle reaches the fragment; the uri is not consulted when building it.
        return ServiceSkillEditFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "service_skill_edit";
    }
}
