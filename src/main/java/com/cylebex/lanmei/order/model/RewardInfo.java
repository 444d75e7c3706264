/*
 * Holds a reward's image URL and price as strings, parcels them, and prints them through toString.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardInfo implements Parcelable {
    public String img_url;
    public String price;

    public RewardInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // price is written before img_url, the reverse of the field order; the Parcel constructor
        // reads in this same order, and both must change together.
        dest.writeString(this.price);
        dest.writeString(this.img_url);
    }

    protected RewardInfo(Parcel in) {
        this.price = in.readString();
        this.img_url = in.readString();
    }

    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    @Override
    public String toString() {
        // Produces text such as RewardInfo{price='5', img_url='a.png'}; null fields print as null.
        return "RewardInfo{" +
                "price='" + price + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
