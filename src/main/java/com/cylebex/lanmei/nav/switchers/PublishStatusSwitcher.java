/*
 * Maps the "publish_status" page to PublishStatusFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.status.publish.PublishStatusFragment;

public class PublishStatusSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "publish_status";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Built fresh on each call from params; the uri argument is left unused.
        return PublishStatusFragment.newInstance(params);
    }
}
