/*
 * Lists the images in the device's media store as LocalMedia items for the shared album picker,
 * and supplies its layout, title, a path per item and no label. newInstance keeps the bundle both
 * as mArgs and as the fragment arguments.
 */
package com.cylebex.lanmei.album.photo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos; the result is an ArrayList of LocalMedia.
 */
public class PhotoAlbumFragment extends AlbumFragment<LocalMedia> {

    public static PhotoAlbumFragment newInstance(Bundle bundle) {
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        fragment.mArgs = bundle;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_photo_album;
    }

    @Override
    protected String title() {
        return getString(R.string.album_photos);
    }

    @Override
    protected List<LocalMedia> query() {
        List<LocalMedia> items = new ArrayList<>();
        // The projection holds only the file path column, so index 0 is that path. A null cursor
        // yields an empty list, and try-with-resources closes the cursor.
        try (Cursor c = cursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DATE_MODIFIED)) {
            while (c != null && c.moveToNext()) {
                LocalMedia media = new LocalMedia();
                media.path = c.getString(0);
                items.add(media);
            }
        }
        return items;
    }

    @Override
    protected String pathOf(LocalMedia item) {
        return item.path;
    }

    @Override
    protected String labelOf(LocalMedia item) {
        return null;
    }
}
