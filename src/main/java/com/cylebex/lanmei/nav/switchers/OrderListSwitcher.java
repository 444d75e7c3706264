/*
 * Maps the "order_list" page to a new OrderFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.OrderFragment;

public class OrderListSwitcher extends FragmentSwitcher {

    public OrderListSwitcher() {
    }

    @Override
    public String getPageName() {
        return "order_list";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // params flows into the fragment unchanged by this switcher; anything the list needs must
        // be set there, not in the uri.
        return OrderFragment.newInstance(params);
    }
}
