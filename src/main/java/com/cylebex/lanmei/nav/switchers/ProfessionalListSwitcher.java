/*
 * Maps the "professional_list" page to a new ProfessionalListFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.profession.ProfessionalListFragment;

public class ProfessionalListSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "professional_list";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The params bundle is forwarded as the only input; the uri never reaches the fragment.
        return ProfessionalListFragment.newInstance(params);
    }
}
