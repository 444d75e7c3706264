/*
 * Maps the "publish_carefully_dating" page to PublishCarefullyFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.publish.PublishCarefullyFragment;

public class PublishCarefullySwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "publish_carefully_dating";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Unlike the "publish_home_dating" page, this one passes the params bundle on; the uri is
        // not read.
        return PublishCarefullyFragment.newInstance(params);
    }
}
