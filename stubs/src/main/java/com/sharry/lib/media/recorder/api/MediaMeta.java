// Stand-in for the Sharry media recorder library (not served here): only the members this app calls.
package com.sharry.lib.media.recorder.api;

/**
 * A recorded file: its path, mime type and length in ms.
 */
public class MediaMeta {

    private final String path;
    private final String mimeType;
    private final long duration;

    public MediaMeta(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "MediaMeta{path='" + path + "', mimeType='" + mimeType + "', duration=" + duration + "}";
    }
}
