/*
 * Lists videos from the media store as VideoInfo items for the album picker. Only videos whose
 * length in whole seconds fits the min_time and max_time bounds are kept, and each is labelled
 * with its length as minutes and seconds.
 */
package com.cylebex.lanmei.album.video;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks videos between "min_time" and "max_time" seconds long (0: no limit); the result is an
 * ArrayList of VideoInfo.
 */
public class VideoAlbumFragment extends AlbumFragment<VideoInfo> {

    public static VideoAlbumFragment newInstance(Bundle bundle) {
        VideoAlbumFragment fragment = new VideoAlbumFragment();
        fragment.mArgs = bundle;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_album;
    }

    @Override
    protected String title() {
        return getString(R.string.album_videos);
    }

    @Override
    protected List<VideoInfo> query() {
        // The bounds come from mArgs, which newInstance sets. A missing key reads as 0, which
        // means no lower bound and no upper bound.
        int min = mArgs.getInt("min_time");
        int max = mArgs.getInt("max_time");
        List<VideoInfo> items = new ArrayList<>();
        try (Cursor c = cursor(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, MediaStore.Video.Media.DATE_MODIFIED)) {
            while (c != null && c.moveToNext()) {
                VideoInfo video = new VideoInfo();
                video.filePath = c.getString(0);
                // DURATION is in milliseconds and integer division drops the remainder, so 59,999
                // ms counts as 59 s. With min_time 3 and max_time 0, a 2 s clip is dropped and a
                // 500 s clip is kept.
                video.duration_time = c.getLong(1) / 1000;
                if (video.duration_time >= min && (max <= 0 || video.duration_time <= max)) {
                    items.add(video);
                }
            }
        }
        return items;
    }

    @Override
    protected String pathOf(VideoInfo item) {
        return item.filePath;
    }

    @Override
    protected String labelOf(VideoInfo item) {
        // A length of 125 s becomes "2:05".
        return String.format("%d:%02d", item.duration_time / 60, item.duration_time % 60);
    }
}
