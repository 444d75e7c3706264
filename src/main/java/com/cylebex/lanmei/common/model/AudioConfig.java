package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "audio" block of the global config; the app reads none of it, MixedConfig only parcels it.
 */
public class AudioConfig implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AudioConfig> CREATOR = new Creator<AudioConfig>() {
        @Override
        public AudioConfig createFromParcel(Parcel source) {
            return new AudioConfig();
        }

        @Override
        public AudioConfig[] newArray(int size) {
            return new AudioConfig[size];
        }
    };
}
