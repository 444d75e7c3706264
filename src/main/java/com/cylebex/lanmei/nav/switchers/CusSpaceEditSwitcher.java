/*
 * Maps the "cus_space_edit" page to PersonDataEditFragment. The page name and the class name
 * differ, so search by either when tracing this route.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.userdata.PersonDataEditFragment;

public class CusSpaceEditSwitcher extends FragmentSwitcher {

    public CusSpaceEditSwitcher() {
    }

    @Override
    public String getPageName() {
        return "cus_space_edit";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Built from params only.
        return PersonDataEditFragment.newInstance(params);
    }
}
