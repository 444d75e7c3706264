/*
 * Adds a SpeedyData block to the shared reply fields of BaseInfo and writes both into a Parcel,
 * base part first.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Reply of speedy/speedy_center and speedy_config: the publishing config.
 */
public class ReleaseConfig extends BaseInfo {

    public SpeedyData speedyData;

    public ReleaseConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written first because the Parcel constructor calls super(in)
        // before it reads speedyData; swapping either order misreads the whole object.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(speedyData, flags);
    }

    protected ReleaseConfig(Parcel in) {
        super(in);
        speedyData = in.readParcelable(SpeedyData.class.getClassLoader());
    }

    public static final Creator<ReleaseConfig> CREATOR = new Creator<ReleaseConfig>() {
        @Override
        public ReleaseConfig createFromParcel(Parcel source) {
            return new ReleaseConfig(source);
        }

        @Override
        public ReleaseConfig[] newArray(int size) {
            return new ReleaseConfig[size];
        }
    };
}
