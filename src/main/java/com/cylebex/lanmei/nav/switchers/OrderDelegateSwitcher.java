/*
 * Maps the "order_delegate" page to DelegateFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.delegate.DelegateFragment;

public class OrderDelegateSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "order_delegate";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Each call builds a new fragment from the params bundle; the uri is not read.
        return DelegateFragment.newInstance(params);
    }
}
