/*
 * Wraps a single UploadPhotoConfig so it can travel as a Parcelable. The nested object is written
 * with writeParcelable and read back using its own class loader.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Upload settings sent with the main config.
 */
public class FeedUploadConfig implements Parcelable {

    public UploadPhotoConfig face_photo;  // where the own face photo is uploaded

    public FeedUploadConfig() {
    }

    /** Same order as FeedUploadConfig(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.face_photo, flags);
    }

    protected FeedUploadConfig(Parcel in) {
        // face_photo may be null: writeParcelable records a null marker and readParcelable gives
        // back null for it.
        this.face_photo = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedUploadConfig> CREATOR = new Creator<FeedUploadConfig>() {
        @Override
        public FeedUploadConfig createFromParcel(Parcel source) {
            return new FeedUploadConfig(source);
        }

        @Override
        public FeedUploadConfig[] newArray(int size) {
            return new FeedUploadConfig[size];
        }
    };
}
