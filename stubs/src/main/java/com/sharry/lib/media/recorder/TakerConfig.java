// Stand-in for the Sharry media recorder library (not served here): only the members this app calls.
package com.sharry.lib.media.recorder;

/**
 * Settings of a take. Durations are in ms; the record resolution is a pixel count (w * h).
 */
public class TakerConfig {

    String authority;
    String relativePath;
    int previewAspect;
    boolean fullScreen;
    boolean videoRecord;
    boolean justVideoRecord;
    long maxRecordDuration;
    long minRecordDuration;
    int recordResolution;
    int pictureQuality;

    private TakerConfig() {
    }

    public static Builder Builder() {
        return new Builder(new TakerConfig());
    }

    /** A builder that starts from a copy of these settings. */
    public Builder rebuild() {
        TakerConfig copy = new TakerConfig();
        copy.authority = authority;
        copy.relativePath = relativePath;
        copy.previewAspect = previewAspect;
        copy.fullScreen = fullScreen;
        copy.videoRecord = videoRecord;
        copy.justVideoRecord = justVideoRecord;
        copy.maxRecordDuration = maxRecordDuration;
        copy.minRecordDuration = minRecordDuration;
        copy.recordResolution = recordResolution;
        copy.pictureQuality = pictureQuality;
        return new Builder(copy);
    }

    public static class Builder {
        private final TakerConfig config;

        Builder(TakerConfig config) {
            this.config = config;
        }

        public Builder setAuthority(String authority) {
            config.authority = authority;
            return this;
        }

        public Builder setRelativePath(String relativePath) {
            config.relativePath = relativePath;
            return this;
        }

        public Builder setPreviewAspect(int previewAspect) {
            config.previewAspect = previewAspect;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            config.fullScreen = fullScreen;
            return this;
        }

        public Builder setVideoRecord(boolean videoRecord) {
            config.videoRecord = videoRecord;
            return this;
        }

        public Builder setJustVideoRecord(boolean justVideoRecord) {
            config.justVideoRecord = justVideoRecord;
            return this;
        }

        public Builder setMaxRecordDuration(long maxRecordDuration) {
            config.maxRecordDuration = maxRecordDuration;
            return this;
        }

        public Builder setMinRecordDuration(long minRecordDuration) {
            config.minRecordDuration = minRecordDuration;
            return this;
        }

        public Builder setRecordResolution(int recordResolution) {
            config.recordResolution = recordResolution;
            return this;
        }

        public Builder setPictureQuality(int pictureQuality) {
            config.pictureQuality = pictureQuality;
            return this;
        }

        public TakerConfig build() {
            return config;
        }
    }
}
