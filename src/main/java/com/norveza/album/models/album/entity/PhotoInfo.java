package com.norveza.album.models.album.entity;

import android.net.Uri;

/**
 * One photo: its file path, a uri for it and its MIME type.
 */
public class PhotoInfo {

    public String path;
    public Uri uri;
    public String type;

    public PhotoInfo(String path, Uri uri, String type) {
        this.path = path;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public String toString() {
        return "PhotoInfo{path='" + path + "', type='" + type + "'}";
    }
}
