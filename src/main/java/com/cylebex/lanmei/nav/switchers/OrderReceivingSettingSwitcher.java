/*
 * Maps the "order_receiving_setting" page to a new OrderReceivingSettingFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.OrderReceivingSettingFragment;

public class OrderReceivingSettingSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "order_receiving_setting";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment is built from params alone; nothing is read from the uri.
        return OrderReceivingSettingFragment.newInstance(params);
    }
}
