package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.LMZOrderDetailFragment;

public class OrderDetailSwitcher extends FragmentSwitcher {


    @Override
    public String getPageName() {
        return "order_detail";
    }

    /**
     * Whatever the detail page needs must come in the bundle, since the uri is dropped here.
     */
    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return LMZOrderDetailFragment.newInstance(params);
    }
}
