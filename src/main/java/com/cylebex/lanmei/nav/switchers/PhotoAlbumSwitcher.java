/*
 * Maps the "photo_album" page to a new PhotoAlbumFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.album.photo.PhotoAlbumFragment;

public class PhotoAlbumSwitcher extends FragmentSwitcher {

    public PhotoAlbumSwitcher() {
    }

    @Override
    public String getPageName() {
        return "photo_album";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Every setting the album needs must come in params, because this switcher hands nothing
        // else to the factory.
        return PhotoAlbumFragment.newInstance(params);
    }
}
