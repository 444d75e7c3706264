/*
 * Maps the "order_next" page to AgainOrderFragment, so the route name and the class name do not
 * line up.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.publish.AgainOrderFragment;

public class OrderAgainSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "order_next";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Built from params only.
        return AgainOrderFragment.newInstance(params);
    }
}
