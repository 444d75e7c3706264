/*
 * Maps the "order_verify" page to VerifyFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.order.VerifyFragment;

public class OrderVerifySwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "order_verify";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // params is passed through untouched and the uri is ignored.
        return VerifyFragment.newInstance(params);
    }
}
