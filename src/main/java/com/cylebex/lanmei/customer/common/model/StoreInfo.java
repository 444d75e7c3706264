/*
 * Describes a store and moves it as a Parcel, with all nine fields written and read as strings in
 * one fixed order. Identity rests on shopId alone: equals and hashCode both use only it. So lists
 * and sets treat two entries with the same id as one store, whatever their other fields hold.
 */
package com.cylebex.lanmei.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A store (meeting place). Two entries are the same store when their shopId is.
 */
public class StoreInfo implements Parcelable {

    public String shopId;
    public String shopName;
    public String address;
    public String city;
    /**
     * The coordinates stay as the strings received and are not parsed here.
     */
    public String latitude;
    public String longitude;
    public String telephone;
    public String photoUrl;
    // already formatted, e.g. "1.2km"
    public String distance;

    public StoreInfo() {
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, so two stores without an id match each
        // other.
        return o instanceof StoreInfo && TextUtils.equals(shopId, ((StoreInfo) o).shopId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps this consistent with equals matching two null ids.
        return shopId == null ? 0 : shopId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(telephone);
        dest.writeString(photoUrl);
        dest.writeString(distance);
    }

    protected StoreInfo(Parcel in) {
        shopId = in.readString();
        shopName = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        telephone = in.readString();
        photoUrl = in.readString();
        distance = in.readString();
    }

    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel source) {
            return new StoreInfo(source);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };
}
