/*
 * Maps the page name "video_garllery" to a VideoGalleryFragment built from the bundle, ignoring
 * the uri.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.video.gallery.VideoGalleryFragment;

public class VideoGallerySwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        // Uses createInstance, not newInstance.
        return VideoGalleryFragment.createInstance(bundle);
    }

    @Override
    public String getPageName() {
        // Navigator.goToVideoGallery opens this exact spelling.
        return "video_garllery";
    }
}
