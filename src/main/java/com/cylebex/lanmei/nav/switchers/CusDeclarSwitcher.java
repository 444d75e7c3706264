/*
 * Maps the "cus_declar" page to a new CusDeclarFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.CusDeclarFragment;

public class CusDeclarSwitcher extends FragmentSwitcher {

    public CusDeclarSwitcher() {
    }

    @Override
    public String getPageName() {
        return "cus_declar";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // params is handed to the factory as is; the uri argument plays no part in the result.
        return CusDeclarFragment.newInstance(params);
    }
}
