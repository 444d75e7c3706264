/*
 * Maps the page name "video_list" to a new VideoListFragment and hands the incoming bundle
 * straight to its factory, so the uri plays no part in the result.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.VideoListFragment;

public class VideoListSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VideoListFragment.newInstance(bundle);
    }

    @Override
    public String getPageName() {
        return "video_list";
    }
}
