/*
 * Creates the service space edit fragment for the page "service_space_edit"; generateInstance
 * builds it and getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.ServiceSpaceEditFragment;

/**
 * 代练空间修改
 */

public class ServiceSpaceEditSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle is forwarded unchanged, so editing context must be placed in it by the
        // caller.
        return ServiceSpaceEditFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "service_space_edit";
    }
}
