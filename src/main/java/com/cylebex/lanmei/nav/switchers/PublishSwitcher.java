/*
 * Maps the "publish_dating" page to PublishFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.publish.PublishFragment;

public class PublishSwitcher extends FragmentSwitcher {

    @Override
    public String getPageName() {
        return "publish_dating";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // params goes straight to the factory; related pages use the "publish_home_dating" and
        // "publish_carefully_dating" names.
        return PublishFragment.newInstance(params);
    }
}
