/*
 * Adds one int, is_coach, on top of the BaseInfo fields and parcels it after them; the constructor
 * calls super(in) first so the Parcel position has moved past the BaseInfo data before is_coach is
 * read.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class IsServicerConfig extends BaseInfo implements Parcelable{

    public int is_coach;

    public IsServicerConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.is_coach);
    }

    protected IsServicerConfig(Parcel in) {
        super(in);
        this.is_coach = in.readInt();
    }

    /**
     * Android's unparceling finds this public static CREATOR field by reflection; without it,
     * reading the object back from a Parcel fails.
     */
    public static final Creator<IsServicerConfig> CREATOR = new Creator<IsServicerConfig>() {
        @Override
        public IsServicerConfig createFromParcel(Parcel source) {
            return new IsServicerConfig(source);
        }

        @Override
        public IsServicerConfig[] newArray(int size) {
            return new IsServicerConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
