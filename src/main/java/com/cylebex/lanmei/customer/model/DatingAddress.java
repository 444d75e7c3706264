/*
 * Describes a meeting place by province, city, address text, coordinates and an optional store,
 * and passes it between Android components as a Parcel. writeToParcel writes seven strings and
 * then one int, and the Parcel constructor reads them back in that order. toString prints only
 * province, city, address and store name, leaving out remarks, coordinates and ids.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place to meet: a store (gymId, gymName) or a city or region, with the user's remarks.
 */
public class DatingAddress implements Parcelable {

    public String provName;
    public String cityName;
    public String address;
    public String addressRemarks;
    // "longitude,latitude"
    public String longLat;
    public String gymId;
    public String gymName;
    // 1: chosen from the store list
    public int gymFrom;

    public DatingAddress() {
    }

    @Override
    public String toString() {
        return "DatingAddress{" + provName + "," + cityName + "," + address + "," + gymName + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provName);
        dest.writeString(cityName);
        dest.writeString(address);
        dest.writeString(addressRemarks);
        dest.writeString(longLat);
        dest.writeString(gymId);
        dest.writeString(gymName);
        dest.writeInt(gymFrom);
    }

    /**
     * The read order must mirror writeToParcel exactly, seven readString calls and then readInt; a
     * mismatch shifts every later field.
     */
    protected DatingAddress(Parcel in) {
        provName = in.readString();
        cityName = in.readString();
        address = in.readString();
        addressRemarks = in.readString();
        longLat = in.readString();
        gymId = in.readString();
        gymName = in.readString();
        gymFrom = in.readInt();
    }

    public static final Creator<DatingAddress> CREATOR = new Creator<DatingAddress>() {
        @Override
        public DatingAddress createFromParcel(Parcel source) {
            return new DatingAddress(source);
        }

        @Override
        public DatingAddress[] newArray(int size) {
            return new DatingAddress[size];
        }
    };
}
