/*
 * Maps the page name "video_album" to a new VideoAlbumFragment and hands the incoming bundle
 * straight to its factory, so the uri plays no part in the result.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.album.video.VideoAlbumFragment;

public class VideoAlbumSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VideoAlbumFragment.newInstance(bundle);
    }

    @Override
    public String getPageName() {
        return "video_album";
    }
}
