package com.norveza.album.callback;

import com.norveza.album.models.album.entity.PhotoInfo;

import java.util.ArrayList;

/**
 * Receives the photos taken or picked. Not called when the user cancels.
 */
public interface SelectCallback {

    /**
     * @param photos     the photos
     * @param paths      their file paths, in the same order
     * @param isOriginal whether the user asked for the original (uncompressed) files
     */
    void onResult(ArrayList<PhotoInfo> photos, ArrayList<String> paths, boolean isOriginal);
}
