/*
 * A Parcelable with no fields: writeToParcel writes nothing, and CREATOR builds a fresh empty
 * instance without reading the Parcel.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts of the publishing entry in the main config (none read yet).
 */
public class SpeedyTextInfo implements Parcelable {

    public SpeedyTextInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later must be written here and read back in createFromParcel, which would
     * then need a Parcel constructor instead of the no-argument one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SpeedyTextInfo> CREATOR = new Creator<SpeedyTextInfo>() {
        @Override
        public SpeedyTextInfo createFromParcel(Parcel source) {
            return new SpeedyTextInfo();
        }

        @Override
        public SpeedyTextInfo[] newArray(int size) {
            return new SpeedyTextInfo[size];
        }
    };
}
