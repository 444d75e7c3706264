/*
 * Maps the "cus_space" page to a new CusSpaceFragment; the edit page sits under the separate name
 * "cus_space_edit".
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.CusSpaceFragment;

public class CusSpaceSwitcher extends FragmentSwitcher {

    public CusSpaceSwitcher() {
    }

    @Override
    public String getPageName() {
        return "cus_space";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Built from params only; the uri is not read.
        return CusSpaceFragment.newInstance(params);
    }
}
