/*
 * Maps the "order_longer" page to RenewalFragment, so search for "order_longer" rather than the
 * class name when tracing this route.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.publish.RenewalFragment;

public class OrderLongerSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "order_longer";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Only params is forwarded.
        return RenewalFragment.newInstance(params);
    }
}
