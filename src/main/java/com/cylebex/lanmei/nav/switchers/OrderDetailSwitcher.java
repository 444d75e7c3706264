package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.OrderDetailFragment;

public class OrderDetailSwitcher extends FragmentSwitcher {


    @Override
    public String getPageName() {
        return "order_detail";
    }

    /**
     * Whatever the detail page needs must come in the bundle, since the uri is dropped here. The
     * classic detail (with extend, finish, rate, reward and order again) is the fuller of the two.
     */
    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return OrderDetailFragment.newInstance(params);
    }
}
