package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carefully-chosen block of a comment reply (UserComment); none of its fields is read, so it carries none.
 */
public class CarefullyInfo implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyInfo> CREATOR = new Creator<CarefullyInfo>() {
        @Override
        public CarefullyInfo createFromParcel(Parcel source) {
            return new CarefullyInfo();
        }

        @Override
        public CarefullyInfo[] newArray(int size) {
            return new CarefullyInfo[size];
        }
    };
}
