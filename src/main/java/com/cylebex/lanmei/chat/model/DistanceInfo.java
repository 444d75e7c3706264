/*
 * Carries two distance strings between Android components as a Parcelable, on top of whatever
 * BaseInfo writes.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class DistanceInfo extends BaseInfo implements Parcelable {

    public String distance_info;
    public String distance_time;

    public static final Creator<DistanceInfo> CREATOR = new Creator<DistanceInfo>() {
        @Override
        public DistanceInfo createFromParcel(Parcel in) {
            return new DistanceInfo(in);
        }

        @Override
        public DistanceInfo[] newArray(int size) {
            return new DistanceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first and read first in the parcel constructor, and the two
        // strings must follow in the same order, or reads pick up the wrong values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.distance_info);
        dest.writeString(this.distance_time);
    }

    public DistanceInfo() {
    }

    protected DistanceInfo(Parcel in) {
        super(in);
        this.distance_info = in.readString();
        this.distance_time = in.readString();
    }
}
